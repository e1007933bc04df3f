/*
 * Shows a view in a full-width PopupWindow below an anchor and dims the host window while it is
 * visible. Showing sets the window alpha to 0.7; any dismissal, whether by dismiss() or an outside
 * touch, restores alpha 1 and then calls the optional dismiss listener.
 */
package com.rallabex.red.widget;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * popupWindow
 */
public class PopupDialog {

    private Window window;

    //弹窗
    private PopupWindow popupWindow;

    //弹窗消失监听
    private PopupWindow.OnDismissListener dismissListener;

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * window is the host window whose alpha is changed; the popup is created focusable and then
     * set back to not focusable.
     */
    public PopupDialog(Window window, View view) {
        this.window = window;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);// 设置能否获得焦点
        popupWindow.setOutsideTouchable(true);// 设置点击弹窗外侧是否隐藏弹窗
        // A background is set so the popup can react to outside touches and close on them.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The internal listener always restores full alpha first, so a listener set later with
        // setDismissListener cannot skip that.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Dims only after the popup is shown, so a failing show leaves the window at full alpha.
     */
    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
        backgroundAlpha(0.7f);
    }

    /**
     * Sets the alpha on the window's attributes and reapplies them; 0.0 is fully transparent and
     * 1.0 opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        window.setAttributes(lp);
    }
}
