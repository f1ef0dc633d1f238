/*
 * Plain holder for one displayed comment: its text, author name, time string and score.
 * CommentListLoader.fillComments fills it, and the getters read it back.
 */
package com.caldenex.askxywy.feature.estimate.model;

public class CommentItem {

    private String content;
    private String username;
    private String addtime;
    /**
     * Holds the higher of the comment's effect and attitude ratings, or 0 when both were absent.
     */
    private float score;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getUsername() {
        return username;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
