/*
 * Reads and writes rows of a content provider's program table through the application's
 * ContentResolver, matching rows on program_id. saveProgramInfo inserts the text fields of an
 * OverProgram. query rebuilds OverProgram objects from matching rows, ordered by rowid. getInt and
 * updateInt read and write one integer column (duration or current) of the row for a program id.
 * Every call goes through TinberApplication.getContext(), so the Application must be created
 * before this helper is used.
 */
package com.quarero.tinbeiparcel.base.download;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.quarero.tinbeiparcel.TinberApplication;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the program table of DownloadContentProvider: the programs listed so far, with
 * the saved playback position and duration of each.
 */
public class ProgramCacheHelper {

    /**
     * Content URI of the program table; insert, query and update all use it.
     */
    private static final Uri PROGRAM_URI = Uri.parse("content://com.quarero.tinbeiparcel.provider/program");

    private static final String COLOMM_PROGRAME_ID = "program_id";
    private static final String COLOMM_PROGRAM_TYPE = "program_type";
    private static final String COLOMM_PROGRAM_NAME = "program_name";
    private static final String COLOMM_PROGRAM_FILE = "program_file";
    private static final String COLOMM_PROGRAM_DATE = "program_date";
    private static final String COLOMM_PROGRAM_DESCRIBE = "program_describe";
    private static final String COLOMM_PROGRAM_HOST = "program_host";
    private static final String COLOMM_PROGRAM_SIZE = "program_size";
    /**
     * program_duration holds the OverProgram's duration string. The separate duration and current
     * columns below are integers, written only through updateInt.
     */
    private static final String COLOMM_PROGRAM_DURATION = "program_duration";
    private static final String COLOMM_ALBUM_LOGO = "album_logo";
    private static final String COLOMM_PROGRAM_LOGO = "program_logo";
    private static final String COLOMM_ALBUM_ID = "album_id";
    private static final String COLOMM_ALBUM_NAME = "album_name";
    private static final String COLOMM_DURATION = "duration";
    private static final String COLOMM_CURRENT = "current";

    private static ProgramCacheHelper mInstance;

    private ProgramCacheHelper() {
    }

    /**
     * synchronized, so two threads calling at the same time cannot each create an instance. The
     * helper keeps no other state.
     */
    public static synchronized ProgramCacheHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ProgramCacheHelper();
        }
        return mInstance;
    }

    private ContentResolver getContentResolver() {
        // The resolver is looked up on every call rather than stored.
        return TinberApplication.getContext().getContentResolver();
    }

    /**
     * Stores the program; true when it was not stored before. A program already stored keeps its
     * row, with its saved position.
     */
    public boolean saveProgramInfo(OverProgram program) {
        // The duration and current columns are not put here. They change only through
        // updateDuration and updateCurrent.
        ContentValues cv = new ContentValues();
        cv.put(COLOMM_PROGRAME_ID, program.getProgram_id());
        cv.put(COLOMM_PROGRAM_TYPE, program.getProgram_type());
        cv.put(COLOMM_PROGRAM_NAME, program.getProgram_name());
        cv.put(COLOMM_PROGRAM_FILE, program.getProgram_file());
        cv.put(COLOMM_PROGRAM_DATE, program.getProgram_date());
        cv.put(COLOMM_PROGRAM_DESCRIBE, program.getProgram_describe());
        cv.put(COLOMM_PROGRAM_HOST, program.getProgram_host());
        cv.put(COLOMM_PROGRAM_SIZE, program.getProgram_size());
        cv.put(COLOMM_PROGRAM_DURATION, program.getProgram_duration());
        cv.put(COLOMM_ALBUM_LOGO, program.getAlbum_logo());
        cv.put(COLOMM_PROGRAM_LOGO, program.getProgram_logo());
        cv.put(COLOMM_ALBUM_ID, program.getAlbum_id());
        cv.put(COLOMM_ALBUM_NAME, program.getAlbum_name());
        Uri uri = getContentResolver().insert(PROGRAM_URI, cv);
        // The call returns true only when the provider returns a Uri whose last segment parses to
        // an id other than -1. A null Uri counts as "nothing stored".
        return uri != null && ContentUris.parseId(uri) != -1;
    }

    public OverProgram getProgramInfo(String programId) {
        // If several rows share the id, the one with the lowest rowid is returned, because query
        // sorts by rowid.
        List<OverProgram> list = query(COLOMM_PROGRAME_ID + "=?", programId);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The album's programs in the order they were first stored, which is the order they were
     * listed in.
     */
    public List<OverProgram> getProgramsByAlbumId(String albumId) {
        // Returns an empty list, never null, when no row matches or the resolver returns no
        // cursor.
        return query(COLOMM_ALBUM_ID + "=?", albumId);
    }

    /**
     * Returns 0 both for an unknown program and for a stored position of 0; callers cannot tell
     * these apart.
     */
    public int getCurrent(String programId) {
        return getInt(programId, COLOMM_CURRENT);
    }

    public void updateCurrent(String programId, int current) {
        // If no row has this program_id, nothing is updated and no error is raised, so the program
        // must be saved with saveProgramInfo first.
        updateInt(programId, COLOMM_CURRENT, current);
    }

    public int getDuration(String programId) {
        return getInt(programId, COLOMM_DURATION);
    }

    public void updateDuration(String programId, int duration) {
        updateInt(programId, COLOMM_DURATION, duration);
    }

    /**
     * Uses a one-placeholder selection such as "program_id=?" with arg as its value. The null
     * projection returns every column, and rows come back in rowid order. A null cursor gives an
     * empty list.
     */
    private List<OverProgram> query(String selection, String arg) {
        List<OverProgram> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(PROGRAM_URI, null, selection, new String[]{arg}, "rowid");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                OverProgram program = new OverProgram();
                // Each column is looked up by name, so the order of columns in the table does not
                // matter.
                program.setProgram_id(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAME_ID)));
                program.setProgram_type(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_TYPE)));
                program.setProgram_name(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_NAME)));
                program.setProgram_file(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_FILE)));
                program.setProgram_date(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_DATE)));
                program.setProgram_describe(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_DESCRIBE)));
                program.setProgram_host(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_HOST)));
                program.setProgram_size(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_SIZE)));
                program.setProgram_duration(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_DURATION)));
                program.setAlbum_logo(cursor.getString(cursor.getColumnIndex(COLOMM_ALBUM_LOGO)));
                program.setProgram_logo(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_LOGO)));
                program.setAlbum_id(cursor.getString(cursor.getColumnIndex(COLOMM_ALBUM_ID)));
                program.setAlbum_name(cursor.getString(cursor.getColumnIndex(COLOMM_ALBUM_NAME)));
                list.add(program);
            }
            // The cursor is closed once every row has been copied into an OverProgram.
            cursor.close();
        }
        return list;
    }

    /**
     * 0 for a program that is not stored.
     */
    private int getInt(String programId, String column) {
        // Stays 0 when the cursor is null or no row matches.
        int value = 0;
        // The projection holds only the requested column, so getInt(0) reads it. For example,
        // getCurrent("42") reads the current column of the row whose program_id is "42".
        Cursor cursor = getContentResolver().query(PROGRAM_URI, new String[]{column}, COLOMM_PROGRAME_ID + "=?",
                new String[]{programId}, null);
        if (cursor != null) {
            // Only the first matching row is read.
            if (cursor.moveToNext()) {
                value = cursor.getInt(0);
            }
            cursor.close();
        }
        return value;
    }

    private void updateInt(String programId, String column, int value) {
        ContentValues v = new ContentValues();
        v.put(column, value);
        // Every row with this program_id gets the new value.
        getContentResolver().update(PROGRAM_URI, v, COLOMM_PROGRAME_ID + "=?", new String[]{programId});
    }
}
