/*
 * Menu entry built in code from a display name, an icon resource and an integer id. All three are
 * fixed at construction and have no setters.
 */
package com.rallabex.red.bean;

public class HomeMenuBean {

    private String name;
    private int iconRes;
    private int id;

    public HomeMenuBean(String name, int iconRes, int id) {
        this.name = name;
        this.iconRes = iconRes;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getId() {
        return id;
    }
}
