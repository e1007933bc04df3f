/*
 * Wraps a list of papers under the field name records.
 */
package com.rallabex.red.bean;

import java.util.List;

public class ExamSubjectBean {

    private List<PaperBean> records;

    public List<PaperBean> getRecords() {
        return records;
    }
}
