/*
 * Plain mutable holder for a news tag's title, name, id and type, all strings. The setters do no
 * checking, and each field stays null until its setter is called.
 */
package com.caldenex.askxywy.domain.news.model;

public class NewsTagInfo {
    
    private String title;
    
    private String name;
    
    private String id;
    
    private String type;
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getName() {
        return name;
    }
    
    public String getId() {
        return id;
    }
    
    public String getType() {
        return type;
    }
}
