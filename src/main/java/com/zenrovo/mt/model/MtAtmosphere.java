package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/**
 * One atmosphere of the catalogue atmospheres.json: thumb and dir are relative to the SDK atmosphere URL; the
 * download is the zip dir + ".zip", unpacked into the SDK atmosphere folder.
 */
public class MtAtmosphere {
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
        return MtSDK.get().getAtmosphereUrl() + thumb;
    }

    public String getUrl() {
        return MtSDK.get().getAtmosphereUrl() + dir + ".zip";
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
    public void atmosphereDownload(Context context) {
        MtAtmosphereManager manager = MtJsonParser.getInstance().getAtmosphereManager();
        if (manager != null) {
            MtAtmosphere item = manager.findAtmosphere(this.name);
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().atmosphereDownload(new Gson().toJson(manager));
            }
        }
    }
}
