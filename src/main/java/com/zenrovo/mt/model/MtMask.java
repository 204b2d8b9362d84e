package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/**
 * One mask of the catalogue masks.json: thumb and dir are relative to the SDK mask URL; the
 * download is the zip dir + ".zip", unpacked into the SDK mask folder.
 */
public class MtMask {
    private String name;
    private String dir;
    private String category;
    private String thumb;
    private boolean voiced;
    private boolean downloaded;

    public String getName() {
        return name;
    }

    public String getDir() {
        return dir;
    }

    public String getCategory() {
        return category;
    }

    public String getThumb() {
        return MtSDK.get().getMaskUrl() + thumb;
    }

    public String getUrl() {
        return MtSDK.get().getMaskUrl() + dir + ".zip";
    }

    public boolean isVoiced() {
        return voiced;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * Marks the catalogue entry of the same name as downloaded and saves the catalogue.
     */
    public void maskDownload(Context context) {
        MtMaskManager manager = MtJsonParser.getInstance().getMaskManager();
        if (manager != null) {
            MtMask item = manager.findMask(this.name);
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().maskDownload(new Gson().toJson(manager));
            }
        }
    }
}
