package com.caldenex.askxywy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.db.community.MyCommunityNewsTable;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XYWYSQLProviderTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void communityNewsRowsAreInsertedQueriedUpdatedAndDeleted() {
        ContentResolver resolver = AppRun.app().getContentResolver();
        Uri news = Uri.parse("content://com.caldenex.askxywy.provider/" + MyCommunityNewsTable.class.getName());
        ContentValues values = new ContentValues();
        values.put("replyid", 5);
        values.put("title", "回复");
        values.put("hasRead", false);
        assertEquals(news + "/1", resolver.insert(news, values).toString());
        ContentValues read = new ContentValues();
        read.put("hasRead", true);
        assertEquals(1, resolver.update(news, read, "replyid = ?", new String[]{"5"}));

        Cursor cursor = resolver.query(news, new String[]{"title", "hasRead"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("回复", cursor.getString(0));
        assertEquals(1, cursor.getInt(1));
        assertEquals(1, resolver.delete(news, "replyid = ?", new String[]{"5"}));
        assertEquals(0, resolver.query(news, null, null, null, null).getCount());
    }
}
