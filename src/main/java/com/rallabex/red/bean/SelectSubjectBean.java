/*
 * Holds two SubjectBean lists, unrequired and required, set through plain setters;
 * getAllSubjectBean joins them into one list.
 */
package com.rallabex.red.bean;

import java.util.ArrayList;
import java.util.List;

public class SelectSubjectBean {

    private List<SubjectBean> unRequiredSubjects;
    private List<SubjectBean> requiredSubjects;

    public List<SubjectBean> getUnRequiredSubjects() {
        return unRequiredSubjects;
    }

    public void setUnRequiredSubjects(List<SubjectBean> unRequiredSubjects) {
        this.unRequiredSubjects = unRequiredSubjects;
    }

    public List<SubjectBean> getRequiredSubjects() {
        return requiredSubjects;
    }

    public void setRequiredSubjects(List<SubjectBean> requiredSubjects) {
        this.requiredSubjects = requiredSubjects;
    }

    /**
     * Returns a new list with the unrequired entries first and then the required ones, so edits to
     * it leave both fields unchanged; both lists must be set beforehand.
     */
    public List<SubjectBean> getAllSubjectBean() {
        List<SubjectBean> list = new ArrayList<>(unRequiredSubjects);
        list.addAll(requiredSubjects);
        return list;
    }
}
