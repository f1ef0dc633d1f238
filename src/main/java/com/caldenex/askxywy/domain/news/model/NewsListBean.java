/*
 * Holds one news list item as a serializable bean of private fields with plain getters and
 * setters; nothing in it checks, converts or derives a value.
 */
package com.caldenex.askxywy.domain.news.model;

import java.io.Serializable;
import java.util.List;

public class NewsListBean implements Serializable {
    /**
     * Fields that are never set read as null for strings and lists and as 0 for the int and long
     * fields.
     */
    private List<String> photo;
    private int model;
    /**
     * createtime is a long while intime is an int, so a value above 2147483647 fits the first
     * field but not the second.
     */
    private long createtime;
    private String title;
    private String meidaName;
    private String id;
    private String commentNum;
    private String hot;
    private String type;
    private String mediaid;
    private String photo_one;
    private String time;
    private int intime;
    private String tab;
    /**
     * The lists are stored and returned by reference: a caller that changes a list it passed to
     * setThumb or setPhoto changes what this bean returns.
     */
    private List<String> thumb;
    private String commentList_url;
    private String url;
    /**
     * isCollection is an int rather than a boolean, and the class puts no range on it.
     */
    private int isCollection;
    private String shareLink;
    private String shareContent;
    private String arti_id;

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMeidaName() {
        return meidaName;
    }

    public void setMeidaName(String meidaName) {
        this.meidaName = meidaName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * hot, type, mediaid and commentList_url have getters but no setters in this class, so code
     * elsewhere cannot assign them through an accessor.
     */
    public String getHot() {
        return hot;
    }

    public String getType() {
        return type;
    }

    /**
     * HeadlineMoreClickListener passes this value as the feedback popup's extra tag.
     */
    public String getMediaid() {
        return mediaid;
    }

    public String getPhoto_one() {
        return photo_one;
    }

    public void setPhoto_one(String photo_one) {
        this.photo_one = photo_one;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIntime() {
        return intime;
    }

    public void setIntime(int intime) {
        this.intime = intime;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public String getCommentList_url() {
        return commentList_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getArti_id() {
        return arti_id;
    }

    public void setArti_id(String arti_id) {
        this.arti_id = arti_id;
    }
}
