/*
 * A thin builder over AlertDialog.Builder. Each setter passes its value straight through and
 * returns this for chaining, and show builds and displays the dialog in one step.
 */
package com.net.yuesejiaoyou.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The app's confirm dialog: title, message and up to two buttons. */
public class YDDialog {

    public static class Builder {
        /**
         * Every setter writes straight into this platform builder, so calling a setter twice keeps
         * the last value.
         */
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog show() {
            // Returns the shown dialog so the caller can dismiss it later.
            return builder.show();
        }
    }
}
