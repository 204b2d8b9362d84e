/*
 * A portrait catalogue entry with URLs under MtSDK's portrait URL.
 */
package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/** One portrait of the catalogue portraits.json. */
public class MtPortrait extends MtDownloadItem {
    @Override
    protected String baseUrl() {
        return MtSDK.get().getPortraitUrl();
    }

    /**
     * Marks the catalogue entry of the same name as downloaded and saves the catalogue.
     */
    public void portraitDownload(Context context) {
        // Flags the parsed manager's portrait of this name rather than this object, because the
        // manager is what gets serialised and passed to portraitsDownload. No manager or no match
        // saves nothing.
        MtPortraitManager manager = MtJsonParser.getInstance().getPortraitManager();
        if (manager != null) {
            MtPortrait item = manager.findPortrait(getName());
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().portraitsDownload(new Gson().toJson(manager));
            }
        }
    }
}
