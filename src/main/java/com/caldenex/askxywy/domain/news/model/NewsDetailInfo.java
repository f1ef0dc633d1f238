/*
 * Plain mutable holder for one news article's title, image, summary, source and id, all as
 * strings. Each field has one getter and one setter with no checks, so a field reads null until
 * its setter runs, and empty strings are kept as given.
 */
package com.caldenex.askxywy.domain.news.model;

public class NewsDetailInfo {
    
    private String  title;
    
    private String  image;
    
    private String  summary;
    
    private String  source;
    
    private String  id;
    
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void setSummary(String summary) {
        this.summary = summary;
    }
    
    public void setSource(String source) {
        this.source = source;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getImage() {
        return image;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public String getSource() {
        return source;
    }
    
    public String getId() {
        return id;
    }
}
