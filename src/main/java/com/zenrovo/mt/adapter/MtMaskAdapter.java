/*
 * Binds the generic download catalogue to masks: the saved mask position, selection through MtSDK
 * and the preferences, the mask folder, and the per-item download marker.
 */
package com.zenrovo.mt.adapter;

import android.content.Context;

import com.zenrovo.mt.model.MtMask;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;

import java.util.List;

public class MtMaskAdapter extends MtDownloadAdapter<MtMask> {

    public MtMaskAdapter(List<MtMask> list) {
        super(list);
    }

    @Override
    protected int savedPosition() {
        return MtSharedPreferences.getInstance().getMaskPosition();
    }

    @Override
    protected void select(String name, int position) {
        MtSDK.get().setMaskName(name);
        // Saving the position with the name lets a new adapter restore the highlight through
        // savedPosition.
        MtSharedPreferences.getInstance().setMaskName(name, position);
    }

    @Override
    protected String downloadPath() {
        return MtSDK.get().getMaskPath();
    }

    @Override
    protected void onDownloaded(MtMask item, Context context) {
        item.maskDownload(context);
    }
}
