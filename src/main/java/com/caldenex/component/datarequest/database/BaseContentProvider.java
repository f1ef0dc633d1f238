/*
 * Routes every insert, query, update and delete by URI. A path registered by a ContentTable is
 * handled by that table, with the first path segment as table name. Any other URI is treated as
 * naming a ContentModel class in its first segment and goes to DatabaseHelper. Each operation
 * first calls refreshDatabase, which builds the helper and URI matcher on first use and rebuilds
 * them when getAuthority returns a different value. Both table lists start empty, so subclasses
 * supply tables only through filterTables and filterTableClasses. Batch and bulk operations run
 * inside one helper transaction.
 */
package com.caldenex.component.datarequest.database;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Content provider that dispatches a URI to the ContentTable registered for its path,
 * or otherwise to the DatabaseHelper using the model class named by the first path segment.
 */
public abstract class BaseContentProvider extends ContentProvider {

	private DatabaseHelper dbHelper;
	private UriMatcher uriMatcher;
	private SparseArray<ContentTable> tableByCode;
	private String authority;

	@Override
	public final boolean onCreate() {
		// No setup happens here; the first operation builds the database lazily.
		return true;
	}

	@Override
	public ContentProviderResult[] applyBatch(
			ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		ContentProviderResult[] results;
		refreshDatabase();
		dbHelper.beginTransaction();
		try {
			// The default applyBatch runs each operation through this provider's own methods, so
			// all of them share the transaction. An exception skips setTransactionSuccessful and
			// propagates.
			results = super.applyBatch(operations);
			dbHelper.setTransactionSuccessful();
		} finally {
			dbHelper.endTransaction();
		}
		return results;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		int result = 0;
		refreshDatabase();
		// Exceptions are printed rather than thrown, and the method returns 0 if the insert itself
		// failed.
		try {
			dbHelper.beginTransaction();
			result = super.bulkInsert(uri, values);
			dbHelper.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.endTransaction();
		}
		return result;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		refreshDatabase();
		int result;
		// A registered ContentTable path wins; otherwise the model class is loaded from the first
		// segment.
		int code = uriMatcher.match(uri);
		if (code != UriMatcher.NO_MATCH) {
			result = deleteFromTable(getTableName(uri), tableByCode.get(code),
					selection, selectionArgs);
		} else {
			result = dbHelper.delete(loadTableClass(uri), selection,
					selectionArgs);
		}
		return result;
	}

	@Override
	public String getType(Uri uri) {
		// Every URI reports a null MIME type.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		refreshDatabase();
		long id;
		int code = uriMatcher.match(uri);
		if (code != UriMatcher.NO_MATCH) {
			id = insertIntoTable(getTableName(uri), tableByCode.get(code),
					values);
		} else {
			// A path containing "===" followed by a number inserts with that explicit id.
			int idFromPath = UriIdParser.getIdFromPath(uri);
			if (idFromPath != UriIdParser.DEFAULT_ID)
				id = dbHelper.insert(loadTableClass(uri), values, idFromPath);
			else
				id = dbHelper.insert(loadTableClass(uri), values);

		}
		return appendId(uri, id);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		refreshDatabase();
		Cursor result;
		int code = uriMatcher.match(uri);
		if (code != UriMatcher.NO_MATCH) {
			result = queryTable(getTableName(uri), tableByCode.get(code),
					projection, selection, selectionArgs, sortOrder);
		} else {
			result = dbHelper.query(loadTableClass(uri), projection, selection,
					selectionArgs, sortOrder);
		}
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		refreshDatabase();
		int result;
		int code = uriMatcher.match(uri);
		if (code != UriMatcher.NO_MATCH) {
			result = updateTable(getTableName(uri), tableByCode.get(code),
					values, selection, selectionArgs);
		} else {
			result = dbHelper.update(loadTableClass(uri), values, selection,
					selectionArgs);
		}
		return result;
	}

	public abstract String getAuthority();

	protected List<ContentTable> filterTables(List<ContentTable> tables) {
		return tables;
	}

	protected List<Class<? extends ContentModel>> filterTableClasses(
			List<Class<? extends ContentModel>> tables) {
		return tables;
	}
	
	private Uri appendId(Uri baseUri, long id) {
		// A negative id returns the URI unchanged; id 7 yields the URI with "/7" appended.
		return id < 0 ? baseUri : Uri.withAppendedPath(baseUri,
				String.valueOf(id));
	}

	private boolean isAuthorityChanged() {
		return !authority.equals(getAuthority());
	}

	private void closeDbHelper() {
		if (dbHelper == null) {
			return;
		}
		dbHelper.close();
	}

	/**
	 * Synchronized so that concurrent callers cannot build or replace dbHelper and the matcher at
	 * the same time.
	 */
	private synchronized void refreshDatabase() {
		if (authority == null) {
			createDatabase();
		} else {
			if (!isAuthorityChanged()) {
				return;
			}
			// The old helper is closed before a new one is created for the new authority.
			closeDbHelper();
			createDatabase();
		}
	}

	private void createDatabase() {
		// isAuthorityChanged compares later calls against the authority cached here.
		authority = getAuthority();
		List<Class<? extends ContentModel>> customTableClasses = new ArrayList<Class<? extends ContentModel>>();
		List<ContentTable> customTables = new ArrayList<ContentTable>();

		dbHelper = new DatabaseHelper(getContext(), getAuthority(), 1,
				filterTableClasses(customTableClasses));
		setupUriMatcher(filterTables(customTables));
	}

	private void registerTable(ContentTable table) {
		int code;
		String authority;

		// The matcher uses the authority from the class's ContentAuthority annotation, not
		// getAuthority(). A subclass without that annotation fails here with a
		// NullPointerException.
		authority = ((ContentAuthority) getClass().getAnnotation(
				ContentAuthority.class)).authorities();

		int pathSize = table.getPaths().size();
		List<String> paths = table.getPaths();
		for (int i = 0; i < pathSize; i++) {
			String path = paths.get(i);
			int hashcode = paths.get(i).hashCode();
			// Each path's code is the absolute value of its hash code. If two paths share a code,
			// the later table replaces the earlier one in tableByCode.
			code = Math.abs(hashcode);
			uriMatcher.addURI(authority, path, code);
			tableByCode.put(code, table);
		}
	}

	private String getTableName(Uri uri) {
		// A URI with no path segments throws IndexOutOfBoundsException here.
		return uri.getPathSegments().get(0);
	}

	private void setupUriMatcher(List<ContentTable> tables) {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		tableByCode = new SparseArray<ContentTable>();
		int size = tables.size();
		for (int i = 0; i < size; i++) {
			registerTable(tables.get(i));
		}
	}

	private long insertIntoTable(String tableName, ContentTable table,
			ContentValues values) {
		return table.insert(tableName, values, dbHelper);
	}

	private int deleteFromTable(String tableName, ContentTable table,
			String selection, String[] selectionArgs) {
		return table.delete(tableName, selection, selectionArgs, dbHelper);
	}

	private int updateTable(String tableName, ContentTable table,
			ContentValues values, String selection, String[] selectionArgs) {
		return table.update(tableName, values, selection, selectionArgs, dbHelper);
	}

	private Cursor queryTable(String tableName, ContentTable table,
			String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return table.query(tableName, projection, selection, selectionArgs,
				sortOrder, dbHelper);
	}

	@SuppressWarnings("unchecked")
	private Class<ContentModel> loadTableClass(Uri uri) {
		List<String> pathSegments = uri.getPathSegments();
		Class<ContentModel> clazz = null;
		try {
			// Loaded without running static initializers. A missing class, or one that is not a
			// ContentModel, yields null, which is passed on to DatabaseHelper.
			Class<?> loaded = Class.forName(pathSegments.get(0), false,
					BaseContentProvider.class.getClassLoader());
			if (ContentModel.class.isAssignableFrom(loaded)) {
				clazz = (Class<ContentModel>) loaded;
			}
		} catch (Exception e) {
		}
		return clazz;
	}
}
