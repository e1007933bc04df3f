/*
 * Paper with an id, a name and a total question count. It has getters only.
 */
package com.rallabex.red.bean;

public class PaperBean {

    private int id;
    private String name;
    private int totalQuestions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }
}
