/*
 * Wraps a list of collected questions under the field name records.
 */
package com.rallabex.red.bean;

import java.util.List;

public class CollectionBean {

    private List<QuestionBean> records;

    public List<QuestionBean> getRecords() {
        return records;
    }
}
