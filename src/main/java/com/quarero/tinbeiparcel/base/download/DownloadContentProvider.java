/*
 * Exposes one SQLite database through the ContentProvider interface, mapping the URI path
 * "download" to the downloadInfo table and "program" to the programInfo table. Each insert, query,
 * update and delete first resolves the table with the shared UriMatcher, then runs directly on the
 * helper's database. Writes to the download table notify observers of the URI, but only when a row
 * was actually added, changed or removed; writes to the program table send no notice. The matcher
 * and the database helper are both filled in onCreate, so every operation relies on onCreate
 * having run first.
 */
package com.quarero.tinbeiparcel.base.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Content provider over one SQLite file holding two tables, "downloadInfo" and "programInfo",
 * chosen by the path of the URI under the "com.quarero.tinbeiparcel.provider" authority.
 */
public class DownloadContentProvider extends ContentProvider {
    /**
     * Built in onCreate; the database itself opens on the first getReadableDatabase or
     * getWritableDatabase call, which is when the nested onCreate creates both tables.
     */
    private SQLiteOpenHelper mSQLiteOpenHelper;
    private UriMatcher mUriMatcher;

    private final static int TYPE_DOWNLOAD_INFO = 1;
    private final static int TYPE_PROGRAM_INFO = 2;

    private static final String TABLE_DOWNLOAD = "downloadInfo";
    private static final String TABLE_PROGRAM = "programInfo";

    public DownloadContentProvider() {
        // The matcher starts empty with NO_MATCH, so any URI not registered later in onCreate
        // matches as -1.
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    /**
     * Only exact paths match, with no wildcard patterns, so ".../download" gives downloadInfo
     * while ".../download/5" or any other path falls through and returns the empty string.
     */
    private String getTableName(Uri uri) {
        String tableName = "";
        switch (mUriMatcher.match(uri)) {
            case TYPE_DOWNLOAD_INFO:
                tableName = TABLE_DOWNLOAD;
                break;
            case TYPE_PROGRAM_INFO:
                tableName = TABLE_PROGRAM;
                break;
        }
        return tableName;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = mSQLiteOpenHelper.getWritableDatabase();
        // SQLite returns the number of rows removed; a null selection removes every row of the
        // table.
        int count = sqLiteDatabase.delete(getTableName(uri), selection, selectionArgs);
        // Notification is limited to the download table and to deletes that removed at least one
        // row.
        if (mUriMatcher.match(uri) == TYPE_DOWNLOAD_INFO) {
            if (count > 0) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return count;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for either table.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase sqLiteDatabase = mSQLiteOpenHelper.getWritableDatabase();
        // insert returns -1 when the row is rejected, for example a second row with an existing
        // program_id, which is the primary key.
        long itemId = sqLiteDatabase.insert(getTableName(uri), null, values);
        if (mUriMatcher.match(uri) == TYPE_DOWNLOAD_INFO) {
            if (itemId != -1) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        // The row id is appended even when it is -1, so a rejected insert returns
        // ".../download/-1".
        return ContentUris.withAppendedId(uri, itemId);
    }

    @Override
    public boolean onCreate() {
        mUriMatcher.addURI("com.quarero.tinbeiparcel.provider", "download", TYPE_DOWNLOAD_INFO);
        mUriMatcher.addURI("com.quarero.tinbeiparcel.provider", "program", TYPE_PROGRAM_INFO);
        // Database file "program.db" at schema version 1; the helper receives the provider's
        // context.
        mSQLiteOpenHelper = new SQLiteOpenHelper(getContext(), "program.db",
                null, 1) {
            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {
                // program_id is the primary key, so each program has at most one download row. The
                // status default of 1 equals DownloadHelper.STATUS_STOP, and file_path defaults to
                // the empty string until a download finishes.
                String createDownloadTableSQL = "create table if not exists " + TABLE_DOWNLOAD + "(" +
                        "program_id text primary key," +
                        "program_name text not null," +
                        "album_logo text," +
                        "program_logo text," +
                        "duration int default 0," +
                        "program_host text," +
                        "program_type int default 1," +
                        "program_date text not null," +
                        "file_url text not null," +
                        "file_path text default ''," +
                        "album_id text not null," +
                        "album_name text," +
                        "total_size float," +
                        "progress int default 0," +
                        "status int default 1," +
                        "download_date text)";
                sqLiteDatabase.execSQL(createDownloadTableSQL);
                String createProgramTableSQL = "create table if not exists " + TABLE_PROGRAM + "(" +
                        "program_id text primary key," +
                        "program_type text not null," +
                        "program_name text," +
                        "program_file text," +
                        "program_date text," +
                        "program_describe text," +
                        "program_host text," +
                        "program_size float default 0," +
                        "program_duration int default 0," +
                        "album_logo text," +
                        "program_logo text," +
                        "album_id text not null," +
                        "album_name text," +
                        "duration int default 0," +
                        "current int default 0)";
                sqLiteDatabase.execSQL(createProgramTableSQL);
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

            }
        };
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries pass no group-by or having arguments, so any grouping a caller needs has to
        // travel inside the selection text.
        SQLiteDatabase sqLiteDatabase = mSQLiteOpenHelper.getReadableDatabase();
        return sqLiteDatabase.query(getTableName(uri), projection, selection, selectionArgs, null, null,
                sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = mSQLiteOpenHelper.getWritableDatabase();
        // The result is a count of updated rows.
        int count = sqLiteDatabase.update(getTableName(uri), values, selection, selectionArgs);
        // As in delete, only download-table updates that touched at least one row notify
        // observers.
        if (mUriMatcher.match(uri) == TYPE_DOWNLOAD_INFO) {
            if (count > 0) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return count;
    }
}
