/*
 * Pairs one QueryQuestion with a list of QueryReply items. Both stay null until set, and
 * getAnswerdata returns the stored list itself rather than a copy.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class QueryDetail {

    private QueryQuestion question;

    private List<QueryReply> answerdata;

    public void setQuestion(QueryQuestion question) {
        this.question = question;
    }

    public void setAnswerdata(List<QueryReply> answerdata) {
        this.answerdata = answerdata;
    }

    public QueryQuestion getQuestion() {
        return question;
    }

    public List<QueryReply> getAnswerdata() {
        return answerdata;
    }
}
