package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/**
 * One sticker of the catalogue stickers.json: thumb and dir are relative to the SDK sticker URL; the
 * download is the zip dir + ".zip", unpacked into the SDK sticker folder.
 */
public class MtDynamicSticker {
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
        return MtSDK.get().getStickerUrl() + thumb;
    }

    public String getUrl() {
        return MtSDK.get().getStickerUrl() + dir + ".zip";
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
    public void stickerDownload(Context context) {
        MtDynamicStickerManager manager = MtJsonParser.getInstance().getDynamicStickerManager();
        if (manager != null) {
            MtDynamicSticker item = manager.findSticker(this.name);
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().stickerDownload(new Gson().toJson(manager));
            }
        }
    }
}
