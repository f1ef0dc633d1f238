/*
 * Mutable holder of one question's display data, such as texts, image addresses, price, status and
 * labels, plus two paging numbers. Almost every field is a plain getter and setter pair, and
 * nothing is checked or derived.
 */
package com.caldenex.askxywy.domain.askquestion.model;

/**
 * Not Serializable, unlike AskQuestionPatientBean, so it cannot be put into an Intent as a
 * Serializable extra.
 */
public class QuestionInfo {
    /**
     * Addresses are kept as plain strings, and nothing checks their form.
     */
    private String imageUrl;
    private String content;
    private String time;
    private String author;
    private String summary;
    /**
     * The price stays text, for example "12.5". Any comparison or sum needs the caller to parse it
     * first.
     */
    private String price;
    private String extra;
    private String type;
    private String note;
    private String label;
    /**
     * Status is a free string with no fixed set of values in this class.
     */
    private String status;
    private String location;
    private String avatar;
    /**
     * Defaults to 0 until it is set, and no range is enforced, so zero or negative sizes are
     * stored as given.
     */
    private int pageSize;
    private String category;
    /**
     * Also defaults to 0. Whether pages count from 0 or 1 is not fixed here.
     */
    private int pageIndex;
    private String source;
    private String title;
    private String tag;
    private String desc;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Setters store the value as given, null included, with no trimming or copying.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Stores desc as given, and null is accepted as in the other setters.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
