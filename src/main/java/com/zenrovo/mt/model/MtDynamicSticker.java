/*
 * A sticker catalogue entry whose thumbnail and zip URLs are built on MtSDK's sticker URL.
 */
package com.zenrovo.mt.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrovo.mt.utils.MtJsonParser;
import com.zenrovo.sdk.MtSDK;

/** One sticker of the catalogue stickers.json. */
public class MtDynamicSticker extends MtDownloadItem {
    @Override
    protected String baseUrl() {
        return MtSDK.get().getStickerUrl();
    }

    /**
     * Marks the catalogue entry of the same name as downloaded and saves the catalogue.
     */
    public void stickerDownload(Context context) {
        // The match found by name in the parsed manager is flagged, not this instance, because the
        // whole manager is turned into JSON for MtJsonParser. A missing manager or name saves
        // nothing.
        MtDynamicStickerManager manager = MtJsonParser.getInstance().getDynamicStickerManager();
        if (manager != null) {
            MtDynamicSticker item = manager.findSticker(getName());
            if (item != null) {
                item.setDownloaded(true);
                MtJsonParser.getInstance().stickerDownload(new Gson().toJson(manager));
            }
        }
    }
}
