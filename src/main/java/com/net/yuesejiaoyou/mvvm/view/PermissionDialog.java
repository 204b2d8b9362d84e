/*
 * A PermissionX RationaleDialog built in code, with a message above a cancel button and a confirm
 * button. PermissionX reads the two buttons through the getters and the permissions to ask for
 * again through getPermissionsToRequest. The constructor's arguments fix all three for the
 * dialog's whole life.
 */
package com.net.yuesejiaoyou.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

/** Explains why permissions are needed before PermissionX asks for them again. */
public class PermissionDialog extends RationaleDialog {
    private final String message;
    private final List<String> deniedList;
    private final Button positive;
    private final Button negative;

    public PermissionDialog(@NonNull Context context, String message, List<String> deniedList) {
        super(context);
        this.message = message;
        this.deniedList = deniedList;
        // The buttons exist from construction, so the getters return the same views that onCreate
        // places in the layout.
        positive = new Button(context);
        positive.setText("去开启");
        negative = new Button(context);
        negative.setText("取消");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding, converted with the screen density.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getContext());
        text.setText(message);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(getContext());
        // Cancel sits to the left of confirm.
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public View getPositiveButton() {
        return positive;
    }

    @Override
    public View getNegativeButton() {
        return negative;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        // The denied list given to the constructor is asked for again unchanged.
        return deniedList;
    }
}
