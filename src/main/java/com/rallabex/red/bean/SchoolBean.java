/*
 * Holds an id, name, image URL and description. It has getters and no setters.
 */
package com.rallabex.red.bean;

public class SchoolBean {

    private int id;
    private String name;
    private String imgUrl;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescription() {
        return description;
    }
}
