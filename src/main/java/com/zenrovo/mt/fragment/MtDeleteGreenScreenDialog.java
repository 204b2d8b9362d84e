/*
 * Builds a two-button confirmation dialog and passes the choice to a listener that the caller sets
 * before showing it.
 */
package com.zenrovo.mt.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenrovo.mt.R;

/**
 * Asks before deleting the selected green-screen background; the answer goes to the button click.
 */
public class MtDeleteGreenScreenDialog extends DialogFragment {

    public interface MtDeleteGreenScreenDialogButtonClick {
        void clickYeep();

        void clickNo();
    }

    /**
     * Optional. While it is null, either button only closes the dialog, because AlertDialog
     * buttons dismiss it after their click handler runs.
     */
    private MtDeleteGreenScreenDialogButtonClick buttonClick;

    public void setButtonClick(MtDeleteGreenScreenDialogButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.mt_delete_green_screen_hint)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // Cancel maps to clickNo and Delete to clickYeep. Closing the dialog any other
                    // way, such as a back press or an outside tap, calls neither.
                    if (buttonClick != null) buttonClick.clickNo();
                })
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    if (buttonClick != null) buttonClick.clickYeep();
                })
                .create();
    }
}
