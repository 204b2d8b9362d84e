/*
 * An atmosphere catalogue entry whose URLs are built on MtSDK's atmosphere URL.
 */
package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/** One atmosphere of the catalogue atmospheres.json. */
public class MtAtmosphere extends MtDownloadItem {
    @Override
    protected String baseUrl() {
        return MtSDK.get().getAtmosphereUrl();
    }

    /**
     * Marks the catalogue entry of the same name as downloaded and saves the catalogue.
     */
    public void atmosphereDownload(Context context) {
        // The flag goes on the parsed manager's entry of that name, not on this object, because
        // the manager is what Gson serialises for MtJsonParser. With no manager or no match,
        // nothing is saved.
        MtAtmosphereManager manager = MtJsonParser.getInstance().getAtmosphereManager();
        if (manager != null) {
            MtAtmosphere item = manager.findAtmosphere(getName());
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().atmosphereDownload(new Gson().toJson(manager));
            }
        }
    }
}
