/*
 * Binds the generic download catalogue to portraits: the saved portrait position, selection
 * through MtSDK and the preferences, the portrait folder, and the per-item download marker.
 */
package com.zenrovo.mt.adapter;

import android.content.Context;

import com.zenrovo.mt.model.MtPortrait;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;

import java.util.List;

public class MtPortraitAdapter extends MtDownloadAdapter<MtPortrait> {

    public MtPortraitAdapter(List<MtPortrait> list) {
        super(list);
    }

    @Override
    protected int savedPosition() {
        return MtSharedPreferences.getInstance().getPortraitPosition();
    }

    @Override
    protected void select(String name, int position) {
        MtSDK.get().setPortraitName(name);
        // The position saved here is what savedPosition returns when the next adapter is built,
        // which restores the highlight.
        MtSharedPreferences.getInstance().setPortraitName(name, position);
    }

    @Override
    protected String downloadPath() {
        return MtSDK.get().getPortraitPath();
    }

    @Override
    protected void onDownloaded(MtPortrait item, Context context) {
        item.portraitDownload(context);
    }
}
