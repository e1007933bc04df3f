/*
 * One recorded paper result: its id, paper name, creation time as text, total question count and
 * answer duration. It has getters only.
 */
package com.rallabex.red.bean;

public class PaperResultBean {

    private int id;
    private String paperName;
    private String createTime;
    private int totalQuestions;
    private int answerDuration;

    public int getId() {
        return id;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getAnswerDuration() {
        return answerDuration;
    }
}
