/*
 * Toolbar whose centred title and drop-down arrow are child views supplied by the layout, found by
 * id on each call.
 */
package com.rallabex.red.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.rallabex.red.R;

/**
 * 标题居中的标题栏，标题旁可显示下拉箭头
 */
public class CToolbar extends Toolbar {

    public CToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTitleView() {
        // Returns null if the layout has no toolbar_title child, and setTitleText would then
        // throw.
        return findViewById(R.id.toolbar_title);
    }

    public void setTitleText(String title) {
        getTitleView().setText(title);
    }

    public void setArrowViewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden arrow takes no space beside the title.
        findViewById(R.id.toolbar_arrow).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
