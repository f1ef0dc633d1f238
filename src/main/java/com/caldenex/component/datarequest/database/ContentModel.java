package com.caldenex.component.datarequest.database;

/**
 * One table of the provider's database: its name, columns and the SQL that creates and drops it.
 * DatabaseHelper makes an instance of each registered subclass, so subclasses keep a public
 * no-argument constructor.
 */
public abstract class ContentModel {

    public abstract String[] getColumnNames();

    public abstract String getCreateSql();

    public abstract String getDropSql();

    public abstract String getTableName();
}
