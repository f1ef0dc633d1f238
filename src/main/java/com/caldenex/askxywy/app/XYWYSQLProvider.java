/*
 * Content provider built on BaseContentProvider that adds MyCommunityNewsTable to the table
 * classes the base class hands in.
 */
package com.caldenex.askxywy.app;

import com.caldenex.askxywy.db.community.MyCommunityNewsTable;
import com.caldenex.component.datarequest.database.BaseContentProvider;
import com.caldenex.component.datarequest.database.ContentAuthority;
import com.caldenex.component.datarequest.database.ContentModel;

import java.util.List;

@ContentAuthority(authorities = "")
public class XYWYSQLProvider extends BaseContentProvider {


    @Override
    public String getAuthority() {
        return "";
    }

    @Override
    protected List<Class<? extends ContentModel>> filterTableClasses(List<Class<? extends ContentModel>> tableClasses) {
        // Appends to the given list in place and returns that same list rather than a new one.
        tableClasses.add(MyCommunityNewsTable.class);
        return tableClasses;
    }
}
