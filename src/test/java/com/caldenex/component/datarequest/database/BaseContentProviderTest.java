/*
 * Checks, through Robolectric's content resolver, how a BaseContentProvider subclass routes URIs.
 * A path equal to a model class's full name reaches that model's SQL table, a path listed by a
 * ContentTable reaches that table's own query, and an unknown path gives null. NotesProvider
 * registers NoteTable and CountTable through its two filter hooks. The second test checks that
 * UriIdParser reads the number after "===" and falls back to DEFAULT_ID when there is none.
 */
package com.caldenex.component.datarequest.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseContentProviderTest {

    /**
     * Describes the single-column NOTE table: its column list, create and drop statements, and
     * table name.
     */
    public static class NoteTable extends ContentModel {
        public String[] getColumnNames() { return new String[]{"title"}; }
        public String getCreateSql() { return "create table if not exists NOTE(title TEXT)"; }
        public String getDropSql() { return "drop table if exists NOTE"; }
        public String getTableName() { return "NOTE"; }
    }

    /**
     * Answers every query on the "count" path with a one-row cursor holding the table name it was
     * handed, so the test can see which name the provider passes in.
     */
    public static class CountTable extends ContentTable {
        public List<String> getPaths() { return Collections.singletonList("count"); }
        public Cursor query(String tableName, String[] projection, String where, String[] whereArgs, String sortOrder, DatabaseHelper dbHelper) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"table"});
            cursor.addRow(new Object[]{tableName});
            return cursor;
        }
    }

    @ContentAuthority(authorities = "test.notes")
    public static class NotesProvider extends BaseContentProvider {
        public String getAuthority() { return "test.notes"; }
        /**
         * Both hooks append to the list they receive and return that same list.
         */
        protected List<Class<? extends ContentModel>> filterTableClasses(List<Class<? extends ContentModel>> tables) {
            tables.add(NoteTable.class);
            return tables;
        }
        protected List<ContentTable> filterTables(List<ContentTable> tables) {
            tables.add(new CountTable());
            return tables;
        }
    }

    @Test
    public void modelClassPathsReachTheirTableAndRegisteredPathsTheirContentTable() {
        Robolectric.setupContentProvider(NotesProvider.class, "test.notes");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The URI path is the model class's fully qualified name.
        Uri notes = Uri.parse("content://test.notes/" + NoteTable.class.getName());
        ContentValues values = new ContentValues();
        values.put("title", "a");
        // The first insert gets row id 1, which is appended to the URI.
        assertEquals(notes + "/1", resolver.insert(notes, values).toString());
        values.put("title", "b");
        // With "/===7" in the path, the row is stored under rowid 7 and the returned URI is the
        // given one plus "/7".
        assertEquals(notes + "/===7/7", resolver.insert(Uri.parse(notes + "/===7"), values).toString());

        // Sorting by rowid puts the row with explicit id 7 last, so moveToLast reads 7 and "b".
        Cursor cursor = resolver.query(notes, new String[]{"rowid", "title"}, null, null, "rowid");
        cursor.moveToLast();
        assertEquals(7, cursor.getInt(0));
        assertEquals("b", cursor.getString(1));
        // Only the "a" row matches, so exactly one row is deleted.
        assertEquals(1, resolver.delete(notes, "title = ?", new String[]{"a"}));

        // The cursor holds "count", so the provider passes the path itself as the table name.
        Cursor counted = resolver.query(Uri.parse("content://test.notes/count"), null, null, null, null);
        counted.moveToFirst();
        assertEquals("count", counted.getString(0));
        // An unregistered class name yields null rather than an exception.
        assertNull(resolver.query(Uri.parse("content://test.notes/no.such.Model"), null, null, null, null));
    }

    @Test
    public void idAfterTheSplitFlagIsParsedAndItsAbsenceGivesTheSentinel() {
        assertEquals(42, UriIdParser.getIdFromPath(Uri.parse("content://a/Model===42")));
        assertEquals(UriIdParser.DEFAULT_ID, UriIdParser.getIdFromPath(Uri.parse("content://a/Model")));
    }
}
