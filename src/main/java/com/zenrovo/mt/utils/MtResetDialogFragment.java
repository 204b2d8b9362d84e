/*
 * Shows a confirm/cancel dialog; confirming resets MtSharedPreferences and tells listeners over
 * RxBus.
 */
package com.zenrovo.mt.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hwangjr.rxbus.RxBus;
import com.zenrovo.mt.R;

/**
 * Asks before restoring the skin-beauty and face-shape defaults.
 */
public class MtResetDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.mt_reset_hint)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // The preferences are reset before the event is posted, so a subscriber that
                    // reads them already gets the reset values. Cancel has a null listener and
                    // only closes the dialog.
                    MtSharedPreferences.getInstance().reset();
                    RxBus.get().post("ACTION_RESET_IS_ENABLED", false);
                })
                .create();
    }
}
