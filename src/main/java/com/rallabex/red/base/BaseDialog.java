/*
 * Builds a plain Dialog whose whole content is the given view, and leaves showing it to the
 * caller.
 */
package com.rallabex.red.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class BaseDialog {

    public static Dialog getDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        return dialog;
    }
}
