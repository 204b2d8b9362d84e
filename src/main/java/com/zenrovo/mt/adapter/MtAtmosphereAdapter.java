/*
 * Binds the generic download catalogue to atmospheres by supplying the saved position, the SDK
 * selection, the atmosphere folder and the per-item download marker.
 */
package com.zenrovo.mt.adapter;

import android.content.Context;

import com.zenrovo.mt.model.MtAtmosphere;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;

import java.util.List;

public class MtAtmosphereAdapter extends MtDownloadAdapter<MtAtmosphere> {

    public MtAtmosphereAdapter(List<MtAtmosphere> list) {
        super(list);
    }

    @Override
    protected int savedPosition() {
        return MtSharedPreferences.getInstance().getAtmospherePosition();
    }

    @Override
    protected void select(String name, int position) {
        MtSDK.get().setAtmosphereItemName(name);
        // The SDK and the preferences are both updated, so a later adapter reads the same choice
        // back through savedPosition.
        MtSharedPreferences.getInstance().setAtmosphereItemName(name, position);
    }

    @Override
    protected String downloadPath() {
        return MtSDK.get().getAtmospherePath();
    }

    @Override
    protected void onDownloaded(MtAtmosphere item, Context context) {
        // Runs only after the archive has been unpacked and the in-memory flag set.
        item.atmosphereDownload(context);
    }
}
