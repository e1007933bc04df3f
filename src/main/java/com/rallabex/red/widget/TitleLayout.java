/*
 * A title bar with a back button, a title, a text menu and an optional menu icon. The constructor
 * inflates item_title_layout, reads the tl_ attributes and wires every click to one listener
 * field, which can be set at any time because it is read when a click happens. The static
 * setBackEvent finds the bar in an activity by its fixed id and makes back finish that activity.
 */
package com.rallabex.red.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallabex.red.R;

/**
 * 顶部导航栏
 */
public class TitleLayout extends FrameLayout {

    private View backView;
    private TextView titleView;
    private TextView menuView;
    private ImageView menuIcon;

    public TitleLayout(@NonNull Context context) {
        this(context, null);
    }

    public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so attribute defaults apply to every creation path.
     */
    public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every instance gets this fixed id, which setBackEvent relies on; with two bars in one
        // layout, findViewById returns only one of them.
        setId(R.id.title_layout);

        /* 组装布局. */
        View view = LayoutInflater.from(context).inflate(R.layout.item_title_layout, this, true);

        backView = view.findViewById(R.id.back);
        titleView = view.findViewById(R.id.title);
        menuView = view.findViewById(R.id.right_menu);
        menuIcon = view.findViewById(R.id.right_icon);

        /* 从属性文件中读取对应属性值，未设置时使用默认值. */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        // Title and menu colors default to white, and the back button defaults to shown.
        String title = a.getString(R.styleable.TitleLayout_tl_title_text);
        int titleColor = a.getColor(R.styleable.TitleLayout_tl_title_color, Color.parseColor("#FFFFFF"));
        String menu = a.getString(R.styleable.TitleLayout_tl_menu_text);
        int menuColor = a.getColor(R.styleable.TitleLayout_tl_menu_color, Color.parseColor("#FFFFFF"));
        boolean isShowBack = a.getBoolean(R.styleable.TitleLayout_tl_show_back, true);
        // -1 marks an unset icon; then the icon stays hidden and gets no click listener.
        int icon = a.getResourceId(R.styleable.TitleLayout_tl_menu_icon, -1);
        a.recycle();

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        menuView.setText(menu);
        menuView.setTextColor(menuColor);

        backView.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        if (icon != -1) {
            menuIcon.setVisibility(View.VISIBLE);
            menuIcon.setImageResource(icon);
            // The icon and the text menu both call onMenuClick, so the listener cannot tell them
            // apart.
            menuIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTitleClickListener != null) {
                        onTitleClickListener.onMenuClick();
                    }
                }
            });
        } else {
            menuIcon.setVisibility(View.GONE);
        }

        // The click listeners read onTitleClickListener when clicked, so a listener set after
        // construction still receives them.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleClickListener != null) {
                    onTitleClickListener.onBackClick();
                }
            }
        });

        menuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleClickListener != null) {
                    onTitleClickListener.onMenuClick();
                }
            }
        });
    }

    /**
     * Empty or null titles are ignored and the previous title stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setBackVisibility(boolean isShow) {
        backView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public interface OnTitleClickListener {
        void onBackClick();

        void onMenuClick();
    }

    /**
     * Default listener: the menu click does nothing and back finishes the given activity.
     */
    public static abstract class OnTitleClickListenerImpl implements OnTitleClickListener {

        private Activity activity;

        public OnTitleClickListenerImpl(Activity activity) {
            this.activity = activity;
        }

        /**
         * With this constructor activity stays null, so back does nothing unless onBackClick is
         * overridden.
         */
        public OnTitleClickListenerImpl() {
        }

        @Override
        public void onMenuClick() {

        }

        @Override
        public void onBackClick() {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private OnTitleClickListener onTitleClickListener;

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    /**
     * The activity's content must contain a TitleLayout; otherwise the cast or the call fails.
     * This replaces any listener set before.
     */
    public static void setBackEvent(final Activity activity) {
        ((TitleLayout) activity.findViewById(R.id.title_layout)).setOnTitleClickListener(new TitleLayout.OnTitleClickListenerImpl() {
            @Override
            public void onBackClick() {
                activity.finish();
            }
        });
    }

    public void setMenu(String menu) {
        menuView.setText(menu);
    }

    /**
     * Affects only the text menu; the icon stays clickable.
     */
    public void setMenuClickable(boolean clickable) {
        menuView.setClickable(clickable);
    }

    /**
     * Unlike setTitle, this sets the title even when it is empty.
     */
    public void setTitleAndMenu(String title, String menu) {
        titleView.setText(title);
        menuView.setText(menu);
    }

    public ImageView getMenuIcon() {
        return menuIcon;
    }
}
