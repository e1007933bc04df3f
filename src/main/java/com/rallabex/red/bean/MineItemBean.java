/*
 * Fixed list entry whose title doubles as its link: getLink returns the same string as getTitle.
 */
package com.rallabex.red.bean;

/**
 * 列表条目：图标和标题，标题也是点击时的link
 */
public class MineItemBean {

    private int iconRes;
    private String title;

    public MineItemBean(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return title;
    }
}
