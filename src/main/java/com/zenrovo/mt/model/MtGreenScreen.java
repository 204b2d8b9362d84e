/*
 * Models one green-screen background and keeps the shared list of backgrounds in step with it. The
 * list lives in the MtGreenScreenManager held by the MtJsonParser singleton. Importing from disk,
 * deleting and marking as downloaded each change that list, then pass the whole manager,
 * serialized with Gson, to MtJsonParser.greenScreenDownload. Entries are found by name, and the
 * thumb and URL getters put the SDK's green-screen URL in front of the stored values.
 */
package com.zenrovo.mt.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.FileUtils;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

import java.io.File;

public class MtGreenScreen {

    /**
     * Shared instance with empty strings, not voiced and already marked downloaded; its setters
     * change it for every holder.
     */
    public static final MtGreenScreen NO_GREEN_SCREEN = new MtGreenScreen("", "", "", "", false, true);
    private String name;
    private String dir;
    private String category;
    private String thumb;
    private boolean voiced;
    private boolean downloaded;
    /**
     * The constructor leaves this false; only setFromDisk changes it.
     */
    private boolean isFromDisk = false;

    public boolean isFromDisk() {
        return isFromDisk;
    }

    /**
     * The flag is stored before anything else, so it stays true even if the manager is null or the
     * copy fails; a false flag only clears it.
     */
    public void setFromDisk(boolean fromDisk, Context context, String path) {
        isFromDisk = fromDisk;
        if (fromDisk) {
            MtGreenScreenManager greenScreenManager = MtJsonParser.getInstance().getGreenScreenManager();
            if (greenScreenManager != null) {
                Log.i("添加图片：", path);
                File fromPicFile = new File(path);
                // The path must contain a dot, since lastIndexOf returns -1 otherwise and
                // substring(-1) throws; the extension keeps its dot, e.g. ".jpg".
                String ext = path.substring(path.lastIndexOf("."));
                // Whole seconds since the epoch, e.g. 12345678901 ms gives "12345678", so two
                // imports in the same second get the same name and target file.
                String name = System.currentTimeMillis() / 1000 + "";
                File toPicFile = new File(MtSDK.get().getGreenScreenPath(), name + ext);
                if (FileUtils.copyFile(fromPicFile, toPicFile)) {
                    Log.i("复制绿幕背景文件：", "成功");
                    this.dir = toPicFile.getAbsolutePath();
                    this.name = name;
                    greenScreenManager.getGreenscreens().add(this);
                    MtJsonParser.getInstance().greenScreenDownload(new Gson().toJson(greenScreenManager));
                } else {
                    Log.e("复制绿幕背景文件：", "失败");
                }
            }
        }
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public MtGreenScreen(String name, String dir, String category, String thumb, boolean voiced, boolean downloaded) {
        this.name = name;
        this.dir = dir;
        this.category = category;
        this.thumb = thumb;
        this.voiced = voiced;
        this.downloaded = downloaded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The field holds only the suffix and the prefix is added on read, so passing getThumb back
     * into setThumb would add the prefix twice.
     */
    public String getThumb() {
        return MtSDK.get().getGreenScreenUrl() + thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return MtSDK.get().getGreenScreenUrl() + this.dir + ".png";
    }

    public boolean isVoiced() {
        return voiced;
    }

    public void setVoiced(boolean voiced) {
        this.voiced = voiced;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    @Override
    public String toString() {
        return "MtGreenScreen{" +
                "name='" + name + '\'' +
                ", dir='" + dir + '\'' +
                ", category='" + category + '\'' +
                ", thumb='" + thumb + '\'' +
                ", voiced=" + voiced +
                ", downloaded=" + downloaded +
                ", isFromDisk=" + isFromDisk +
                '}';
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * Requires the manager to exist; if no entry has this name, remove(null) leaves the list
     * unchanged, but the manager is still re-serialized.
     */
    public void greenScreenDelete(Context context) {
        MtGreenScreenManager greenScreenManager = MtJsonParser.getInstance().getGreenScreenManager();
        greenScreenManager.getGreenscreens().remove(greenScreenManager.findGreenScreen(this.name));
        MtJsonParser.getInstance().greenScreenDownload(new Gson().toJson(greenScreenManager));
    }

    public void greenScreenDownload(Context context) {
        MtGreenScreenManager greenScreenManager = MtJsonParser.getInstance().getGreenScreenManager();
        if (greenScreenManager != null) {
            // Marks the list's entry with this name, which need not be this object, so this
            // instance's own flag may stay false; an entry with the name must exist or
            // setDownloaded hits a null.
            MtGreenScreen greenScreen = greenScreenManager.findGreenScreen(this.name);
            greenScreen.setDownloaded(true);
            MtJsonParser.getInstance().greenScreenDownload(new Gson().toJson(greenScreenManager));
        }
    }
}
