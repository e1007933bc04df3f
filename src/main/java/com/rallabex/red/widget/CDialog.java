/*
 * Wraps an AlertDialog configured through a fluent Builder: the Builder collects the title,
 * message, button labels, listeners and cancelable flag, build() hands the Builder to the private
 * constructor, which creates the AlertDialog at once, and show() displays it. Each button click
 * runs the matching listener, if one was set, and then dismisses the dialog.
 */
package com.rallabex.red.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 通用消息对话框
 */
public class CDialog {
    private AlertDialog alertDialog;

    /**
     * Title, message, labels and cancelable are copied into the AlertDialog here, but both click
     * handlers read the listener from the builder when clicked, so a listener set on the same
     * Builder after build() is still used.
     */
    private CDialog(final Builder builder) {
        alertDialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener runs before dismiss(); with no listener the click only
                        // closes the dialog.
                        if (builder.onConfirmListener != null)
                            builder.onConfirmListener.onClick(dialog, which);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(builder.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.onCancelListener != null)
                            builder.onCancelListener.onClick(dialog, which);
                        dialog.dismiss();
                    }
                })
                .create();

    }

    /**
     * alertDialog is always assigned by the constructor, so the null check only guards against a
     * failed build.
     */
    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public static class Builder {

        private Context context;
        /**
         * The dialog can be closed with back or an outside tap unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;
        private String title;
        private String message;
        private String cancel;
        private String confirm;
        private DialogInterface.OnClickListener onCancelListener;
        private DialogInterface.OnClickListener onConfirmListener;


        /**
         * Defaults are the title "提示", an empty message and the confirm label "确定"; the cancel
         * label stays null until a setCancel overload is called.
         */
        public Builder(Context context) {
            this.context = context;
            this.title = "提示";
            this.message = "";
            this.confirm = "确定";
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The int overloads resolve a string resource through the stored context at call time, so
         * the id must exist in that context's resources.
         */
        public Builder setTitle(int title) {
            this.title = context.getResources().getString(title);
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getResources().getString(message);
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setCancel(int cancel) {
            this.cancel = context.getResources().getString(cancel);
            return this;
        }

        /**
         * Sets the label and the listener together; the setCancel overloads without a listener
         * leave any earlier listener in place.
         */
        public Builder setCancel(String cancel, DialogInterface.OnClickListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            this.cancel = cancel;
            return this;
        }

        public Builder setCancel(int cancel, DialogInterface.OnClickListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            this.cancel = context.getResources().getString(cancel);
            return this;
        }

        /**
         * Confirm has no label-only setter, so every call also replaces the listener, and passing
         * null clears it.
         */
        public Builder setConfirm(String confirm, DialogInterface.OnClickListener onConfirmListener) {
            this.onConfirmListener = onConfirmListener;
            this.confirm = confirm;
            return this;
        }

        public Builder setConfirm(int confirm, DialogInterface.OnClickListener onConfirmListener) {
            this.onConfirmListener = onConfirmListener;
            this.confirm = context.getResources().getString(confirm);
            return this;
        }

        /**
         * Each call creates a new AlertDialog from the builder's current values.
         */
        public CDialog build() {
            return new CDialog(this);
        }
    }

}
