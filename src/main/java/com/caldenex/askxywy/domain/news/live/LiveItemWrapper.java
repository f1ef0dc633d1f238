/*
 * Holds one row of the live list, either a single entry or a group of entries. The constructor
 * used sets type to "SINGLE" or "MULTIPLE", which marks the getter that carries data; the other
 * getter returns null.
 */
package com.caldenex.askxywy.domain.news.live;

import com.caldenex.askxywy.model.entity.NewsLiveEntity;

import java.util.List;

public class LiveItemWrapper {

    private NewsLiveEntity.DataBean bean;
    private List<NewsLiveEntity.DataBean> beans;
    private String type;

    public LiveItemWrapper(NewsLiveEntity.DataBean bean) {
        this.bean = bean;
        this.type = "SINGLE";
    }

    public LiveItemWrapper(List<NewsLiveEntity.DataBean> beans) {
        this.beans = beans;
        this.type = "MULTIPLE";
    }

    public List<NewsLiveEntity.DataBean> getBeans() {
        return beans;
    }

    public NewsLiveEntity.DataBean getBean() {
        return bean;
    }

    public String getType() {
        return type;
    }
}
