/*
 * Wraps a list of past paper results under the field name records.
 */
package com.rallabex.red.bean;

import java.util.List;

public class HistoryBean {

    private List<PaperResultBean> records;

    public List<PaperResultBean> getRecords() {
        return records;
    }
}
