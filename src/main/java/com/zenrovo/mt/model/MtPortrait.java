package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/**
 * One portrait of the catalogue portraits.json: thumb and dir are relative to the SDK portrait URL; the
 * download is the zip dir + ".zip", unpacked into the SDK portrait folder.
 */
public class MtPortrait {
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
        return MtSDK.get().getPortraitUrl() + thumb;
    }

    public String getUrl() {
        return MtSDK.get().getPortraitUrl() + dir + ".zip";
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
    public void portraitDownload(Context context) {
        MtPortraitManager manager = MtJsonParser.getInstance().getPortraitManager();
        if (manager != null) {
            MtPortrait item = manager.findPortrait(this.name);
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().portraitsDownload(new Gson().toJson(manager));
            }
        }
    }
}
