/*
 * Pairs one paper with its questions, held as an ArrayList.
 */
package com.rallabex.red.bean;

import java.util.ArrayList;

public class ExamQuestionsBean {

    private PaperBean paper;
    private ArrayList<QuestionBean> questions;

    public PaperBean getPaper() {
        return paper;
    }

    public ArrayList<QuestionBean> getQuestions() {
        return questions;
    }
}
