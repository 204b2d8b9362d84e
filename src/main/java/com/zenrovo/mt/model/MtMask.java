/*
 * A mask catalogue entry with URLs under MtSDK's mask URL.
 */
package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/** One mask of the catalogue masks.json. */
public class MtMask extends MtDownloadItem {
    @Override
    protected String baseUrl() {
        return MtSDK.get().getMaskUrl();
    }

    /**
     * Marks the catalogue entry of the same name as downloaded and saves the catalogue.
     */
    public void maskDownload(Context context) {
        // Looks up the entry of this name in the parsed MtMaskManager and flags that one, because
        // the manager is what Gson serialises for MtJsonParser. Without a manager or a match,
        // nothing changes.
        MtMaskManager manager = MtJsonParser.getInstance().getMaskManager();
        if (manager != null) {
            MtMask item = manager.findMask(getName());
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().maskDownload(new Gson().toJson(manager));
            }
        }
    }
}
