/*
 * Chapter node with an id, name, video link and description. children holds nested chapters of the
 * same type, so chapters form a tree.
 */
package com.rallabex.red.bean;

import java.util.List;

public class ChapterBean {

    private int id;
    private String name;
    private List<ChapterBean> children;
    private String videoUrl;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChapterBean> getChildren() {
        return children;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescription() {
        return description;
    }
}
