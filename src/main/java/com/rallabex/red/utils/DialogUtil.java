/*
 * Keeps one lazily created instance that tracks at most one loading dialog at a time. show and
 * showNoTouch close any dialog still showing, then build a new one from the loading layout with
 * the given text. close cancels that dialog and drops the reference. The static helpers go through
 * the same instance, so any caller's closeDialog closes a dialog opened by another caller.
 * Exceptions raised while building or showing are printed and then swallowed.
 */
package com.rallabex.red.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallabex.red.R;

public class DialogUtil {
    private static DialogUtil _instance = null;

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static DialogUtil getInstance() {
        if (_instance == null) {
            _instance = new DialogUtil();
        }
        return _instance;
    }

    private ProgressDialog dialog = null;

    /**
     * The dialog currently tracked: null before the first show and after close.
     */
    private Dialog _progressDialog;


    public void show(Context context, String info) {
        try {
            // Without this step, the earlier dialog would lose its only reference here while still
            // on screen, and close could no longer reach it.
            if (isShow()) {
                close();
            }
            _progressDialog = createLoadingDialog(context, info);
            // A dialog just built by createLoadingDialog has not been shown yet, so this check
            // passes.
            if (!_progressDialog.isShowing()) {
                _progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShow() {
        return _progressDialog != null && _progressDialog.isShowing();
    }

    /**
     * Like show, a showing dialog is closed first. Back and outside taps cannot dismiss this one.
     */
    public void showNoTouch(Context context, String info) {
        try {
            if (isShow()) {
                close();
            }
            _progressDialog = createLoadingDialog(context, info);
            _progressDialog.setCancelable(false);
            _progressDialog.setCanceledOnTouchOutside(false);
            _progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeDialog() {
        DialogUtil.getInstance().close();
    }

    public void close() {
        // If the dialog was already dismissed some other way, such as by back in show mode,
        // isShowing is false. The reference is then kept, isShow still reports false, and the next
        // show replaces it.
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.cancel();
            _progressDialog = null;
        }
    }


    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_layout, null);// 得到加载view
        // Only the view with id dialog_view is placed in the dialog, where it is sized to fill the
        // width and height.
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局

        TextView tipTextView = v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context);
        // Outside taps cannot dismiss this dialog, but back still cancels it unless the caller
        // also sets cancelable to false, as showNoTouch does.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;
    }

    public static void showLoadDataDialog(Context context, String text) {
        DialogUtil.getInstance().show(context, text);
    }

    public static void showLoadDataDialog(Context context) {
        // The text comes from the str_dialog_body string resource of the given context.
        DialogUtil.getInstance().show(context,
                context.getString(R.string.str_dialog_body));
    }
}
