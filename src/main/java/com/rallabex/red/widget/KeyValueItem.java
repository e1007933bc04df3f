/*
 * A reusable row showing a key label, a value text, an optional right-hand arrow or icon and a
 * bottom divider. The constructor inflates item_key_value into itself, reads the kv_ attributes
 * from XML with defaults and applies them once. The public setters then change text, colors and
 * visibility at runtime; some take color resource ids and others raw color ints.
 */
package com.rallabex.red.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallabex.red.R;

/**
 * 通用Key value展示条目(支持右侧箭头)
 */
public class KeyValueItem extends FrameLayout {
    /**
     * Root returned by inflate with attachToRoot true, which is this layout itself.
     */
    private View view;
    /**********************
     * 条目元素内容
     **********************/
    private TextView keyView;
    private TextView valueView;
    private ImageView arrowView;
    private View bottomLine;


    public KeyValueItem(Context context) {
        this(context, null);
    }

    public KeyValueItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so XML and code creation share the same setup; with null attrs
     * every attribute takes its default.
     */
    public KeyValueItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /* 组装布局. */
        view = LayoutInflater.from(context).inflate(R.layout.item_key_value, this, true);

        keyView = view.findViewById(R.id.item_key);
        valueView = view.findViewById(R.id.item_value);
        arrowView = view.findViewById(R.id.item_arrow);
        bottomLine = view.findViewById(R.id.item_bottom_line);

        /* 从属性文件中读取对应属性值，未设置时使用默认值. */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyValueItem);
        // Sizes default to 13 and are applied as sp.
        String key = a.getString(R.styleable.KeyValueItem_kv_key);
        // The sizes are read as plain integers and later passed to setTextSize, which treats them
        // as sp, so 13 means 13sp.
        int keySize = a.getInt(R.styleable.KeyValueItem_kv_key_size, 13);
        String value = a.getString(R.styleable.KeyValueItem_kv_value);
        int valueSize = a.getInt(R.styleable.KeyValueItem_kv_value_size, 13);
        int keyColor = a.getColor(R.styleable.KeyValueItem_kv_key_color, Color.parseColor("#333333"));
        int valueColor = a.getColor(R.styleable.KeyValueItem_kv_value_color, Color.parseColor("#666666"));
        boolean isShowArrow = a.getBoolean(R.styleable.KeyValueItem_kv_show_arrow, false);
        boolean isShowBottomLine = a.getBoolean(R.styleable.KeyValueItem_kv_show_line, true);

        Drawable rightIcon = a.getDrawable(R.styleable.KeyValueItem_kv_right_icon);
        Drawable valueIcon = a.getDrawable(R.styleable.KeyValueItem_kv_value_icon);
        // The TypedArray is recycled only after every attribute, including the drawables, has been
        // read.
        a.recycle();
        if (rightIcon != null) {
            arrowView.setImageDrawable(rightIcon);
        }
        if (valueIcon != null) {
            // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
            // intrinsic size first.
            valueIcon.setBounds(0, 0, valueIcon.getIntrinsicWidth(), valueIcon.getIntrinsicHeight());
            valueView.setCompoundDrawables(valueIcon, null, null, null);
        }
        keyView.setText(key);
        keyView.setTextSize(keySize);
        keyView.setTextColor(keyColor);

        valueView.setText(value);
        valueView.setTextSize(valueSize);
        valueView.setTextColor(valueColor);

        // By default the arrow is hidden and the bottom line is shown.
        arrowView.setVisibility(isShowArrow ? VISIBLE : GONE);

        bottomLine.setVisibility(isShowBottomLine ? VISIBLE : GONE);
    }

    /***
     * 设置值
     * @param value
     */
    public void setValue(String value) {
        valueView.setText(value);
    }

    public TextView getValueTextView() {
        return valueView;
    }

    /**
     * errors is a string resource id: an empty or null str shows that text in color_666666, any
     * other str shows itself in color_999999. For example ("", R.string.x) shows R.string.x's
     * text.
     */
    public void setValueAndDefaultColor(String str, int errors) {
        if (TextUtils.isEmpty(str)) {
            valueView.setText(getResources().getString(errors));
            valueView.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            valueView.setText(str);
            valueView.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    public void setValueAndDefaultColor(String str) {
        valueView.setText(str);
        valueView.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Takes a color resource id, unlike setKeyColor, which takes a resolved color int.
     */
    public void setValueColor(int res) {
        valueView.setTextColor(getResources().getColor(res));
    }

    /***
     * 获取值
     */
    public String getValue() {
        // The returned text is trimmed, so "  abc " comes back as "abc".
        return valueView.getText().toString().trim();
    }

    /**
     * This overload always hides the arrow, whatever the XML set.
     */
    public void setKeyAndValue(String key, String value) {
        keyView.setText(key);
        valueView.setText(value);
        arrowView.setVisibility(GONE);
    }

    public void setKey(String key) {
        keyView.setText(key);
    }

    public void setKeyColor(int color) {
        keyView.setTextColor(color);
    }

    public void setValueTextColor(@ColorRes int color) {
        valueView.setTextColor(getContext().getResources().getColor(color));
    }

    public void setKeyAndValue(String key, String value, boolean isEdit) {
        keyView.setText(key);
        valueView.setText(value);
        if (isEdit) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
    }

    /**
     * The flag is inverted: true hides the bottom line and false shows it.
     */
    public void setShowDashLine(boolean b) {
        bottomLine.setVisibility(!b ? VISIBLE : GONE);
    }

    /**
     * 设置文本
     */
    public void setKeyAndValue(String key, String value, boolean isEdit, boolean isBottom) {
        keyView.setText(key);
        valueView.setText(value);
        if (isEdit) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
        if (isBottom) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
    }

    public void setRightImgVisible(boolean b) {
        arrowView.setVisibility(b ? VISIBLE : GONE);
    }

    /**
     * Only delegates to FrameLayout, so layout is unchanged.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
