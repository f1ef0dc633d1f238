/*
 * Describes the MY_COMMUNITY_NEWS SQLite table for the ContentModel database layer: its column
 * names, create and drop statements, and table name. The column array follows the order of the
 * create statement's columns, so the two must change together.
 */
package com.caldenex.askxywy.db.community;

import com.caldenex.component.datarequest.database.ContentModel;

public class MyCommunityNewsTable extends ContentModel {

    @Override
    public String[] getColumnNames() {
        return new String[]{"type", "replyid", "topicid", "title", "replycontent", "groupid", "userid",
                "hasRead"
        };
    }

    @Override
    public String getCreateSql() {
        return "create table if not exists MY_COMMUNITY_NEWS(type INTEGER,replyid INTEGER,topicid INTEGER,title TEXT,replycontent TEXT,groupid INTEGER,userid INTEGER,hasRead BOOLEAN);";
    }

    @Override
    public String getDropSql() {
        return "drop table if exists MY_COMMUNITY_NEWS";
    }

    @Override
    public String getTableName() {
        return "MY_COMMUNITY_NEWS";
    }
}
