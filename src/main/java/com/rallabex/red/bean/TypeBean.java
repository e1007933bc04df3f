/*
 * Named type group with a description and a list of TypeItem entries. Each entry is an id and name
 * pair, nested in this class.
 */
package com.rallabex.red.bean;

import java.util.List;

public class TypeBean {

    private String name;
    private String description;
    private List<TypeItem> typeList;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<TypeItem> getTypeList() {
        return typeList;
    }

    public static class TypeItem {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
