/*
 * Holds an id, a name and an image URL. It has getters and no setters.
 */
package com.rallabex.red.bean;

public class JobTitleDetailBean {

    private int id;
    private String name;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
