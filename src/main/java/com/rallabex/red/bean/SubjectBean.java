/*
 * Subject with an id and a display name. CApplication uses the id to check whether the selected
 * subject is still present.
 */
package com.rallabex.red.bean;

public class SubjectBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
