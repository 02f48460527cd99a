/*
 * Reads and writes download records through the provider's download URI, one row per program, and
 * turns each row into a DownloadInfo. start inserts a program's row in the stop state and asks
 * DownloadService to fetch the file; the service's callbacks then call onPrepare, onStart,
 * onProgress, onStop, onError and onFinish, which move the status column among the four STATUS
 * constants. Every state change except onFinish first checks for a finished row and leaves it
 * alone, so a completed download is never moved back. Queries split rows into finished ones
 * (status 4) and all others.
 */
package com.quarero.tinbeiparcel.base.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.database.DatabaseUtilsCompat;

import com.quarero.tinbeiparcel.TinberApplication;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.base.utils.DateUtil;
import com.quarero.tinbeiparcel.base.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadHelper {

    /**
     * This path maps to the downloadInfo table, so every write made here notifies observers of
     * this URI.
     */
    private static final Uri DOWNLOAD_URI = Uri.parse("content://com.quarero.tinbeiparcel.provider/download");

    /**
     * These names must match the downloadInfo columns created by DownloadContentProvider.
     */
    private static final String COLOMM_PROGRAME_ID = "program_id";
    private static final String COLOMM_PROGRAM_NAME = "program_name";
    private static final String COLOMM_PROGRAM_LOGO = "program_logo";
    private static final String COLOMM_PROGRAM_HOST = "program_host";
    private static final String COLOMM_DURATION = "duration";
    private static final String COLOMM_PROGRAM_DATE = "program_date";
    private static final String COLOMM_FILE_URL = "file_url";
    private static final String COLOMM_FILE_PATH = "file_path";
    private static final String COLOMM_ALBUM_ID = "album_id";
    private static final String COLOMM_TOTAL_SIZE = "total_size";
    private static final String COLOMM_PROGRESS = "progress";
    private static final String COLOMM_STATUS = "status";
    private static final String COLOMM_ALBUM_LOGO = "album_logo";
    private static final String COLOMM_ALBUM_NAME = "album_name";
    private static final String COLOMM_DOWNLOAD_DATE = "download_date";
    private static final String COLOMM_PROGRAM_TYPE = "program_type";

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static DownloadHelper mInstance;

    private DownloadHelper() {
    }

    /**
     * Uses the application context, so the helper does not depend on any Activity being alive.
     */
    private ContentResolver getContentResolver() {
        return TinberApplication.getContext().getContentResolver();
    }

    public List<DownloadInfo> getAllDownloaded() {
        List<DownloadInfo> list = new ArrayList<>();
        // The selection text carries its own group by and order by clauses, so the query returns
        // one finished row per album_id, ordered by download_date descending.
        Cursor cursor = getContentResolver().query(DOWNLOAD_URI, null, COLOMM_STATUS + "=" + DownloadHelper.STATUS_FINISH + " group by " + COLOMM_ALBUM_ID + " order by " + COLOMM_DOWNLOAD_DATE
                + " desc", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(getDownloadInfoFromCursor(cursor));
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Acts only on finished programs; the stored file is deleted only when the provider reports
     * that at least one row was removed, and the result of File.delete is ignored.
     */
    public void deleteProgram(String programID) {
        DownloadInfo programInfo = getDownloadedProgramInfoById(programID);
        if (programInfo != null) {
            int itemCount = getContentResolver().delete(DOWNLOAD_URI,
                    COLOMM_PROGRAME_ID + "=?", new String[]{
                            programID
                    });
            if (itemCount > 0) {
                File programFile = new File(programInfo.getFilePath());
                programFile.delete();
            }
        }
    }

    /**
     * Matches the program in any status, unlike getDownloadedProgramInfoById.
     */
    public DownloadInfo getDownloadInfoByProgramId(String programId) {
        DownloadInfo info = null;
        Cursor cursor = getContentResolver().query(DOWNLOAD_URI, null, COLOMM_PROGRAME_ID + "=?", new String[]{
                programId
        }, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                info = getDownloadInfoFromCursor(cursor);
            }
            cursor.close();
        }
        return info;
    }

    public List<DownloadInfo> getAllDownloading() {
        List<DownloadInfo> list = new ArrayList<>();
        // Returns every row whose status is not STATUS_FINISH, so stopped and preparing rows count
        // as downloading.
        Cursor cursor = getContentResolver().query(DOWNLOAD_URI, null, COLOMM_STATUS + "!=?", new String[]{
                DownloadHelper.STATUS_FINISH + ""
        }, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(getDownloadInfoFromCursor(cursor));
            }

            cursor.close();
        }
        return list;
    }

    public DownloadInfo getDownloadAlbumInfo(String albumId) {
        DownloadInfo info = null;
        // concatenateWhere wraps each term in parentheses, and the unbalanced "0=0) group by (?"
        // closes one of them, giving ((album_id=?) AND (status=?)) AND (0=0) group by (?). The
        // third selection argument fills that last placeholder.
        String selection = DatabaseUtilsCompat.concatenateWhere(DatabaseUtilsCompat.concatenateWhere(COLOMM_ALBUM_ID + "=?", COLOMM_STATUS + "=?"),
                "0=0) group by (?");
        Cursor cursor = getContentResolver().query(DOWNLOAD_URI, null, selection,
                new String[]{albumId, STATUS_FINISH + "", COLOMM_ALBUM_ID}, COLOMM_PROGRAM_DATE + " desc");
        if (cursor != null) {
            // Only the first row of the cursor becomes the result; null when the album has no
            // finished rows.
            if (cursor.moveToNext()) {
                info = getDownloadInfoFromCursor(cursor);
            }
            cursor.close();
        }
        return info;
    }

    public List<DownloadInfo> getDownloadedProgramListByAlbum(String albumId) {
        // Finished programs of one album, newest program_date first.
        String selection = DatabaseUtilsCompat.concatenateWhere(COLOMM_ALBUM_ID + "=?", COLOMM_STATUS + "=?");
        List<DownloadInfo> list = new ArrayList<>();
        Cursor cursor = getContentResolver()
                .query(DOWNLOAD_URI, null, selection, new String[]{albumId, STATUS_FINISH + ""},
                        COLOMM_PROGRAM_DATE + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(getDownloadInfoFromCursor(cursor));
            }
            cursor.close();
        }
        return list;
    }

    public int getDownloadedProgramCountByAlbum(String albumId) {
        String selection = DatabaseUtilsCompat.concatenateWhere(COLOMM_ALBUM_ID + "=?", COLOMM_STATUS + "=?");
        List<DownloadInfo> list = new ArrayList<>();
        // Only program_id is projected, since the result is just the cursor's row count.
        Cursor cursor = getContentResolver().query(DOWNLOAD_URI, new String[]{COLOMM_PROGRAME_ID}, selection, new String[]{albumId, STATUS_FINISH + ""},
                COLOMM_DOWNLOAD_DATE + " desc");
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * True only when the program has a row in the finished state.
     */
    private boolean hasFinishDownload(String programId) {
        return getDownloadedProgramInfoById(programId) != null;
    }

    public void deleteDownloadingProgram(String programId) {
        // Removes the row whatever its status and leaves any file on disk.
        getContentResolver().delete(DOWNLOAD_URI, COLOMM_PROGRAME_ID + "=?", new String[]{programId});
    }

    /**
     * Columns are looked up by name, so the cursor must contain all of them; callers pass a null
     * projection for this reason.
     */
    private DownloadInfo getDownloadInfoFromCursor(Cursor cursor) {
        DownloadInfo info = new DownloadInfo();

        info.setProgramID(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAME_ID)));
        info.setProgramName(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_NAME)));
        info.setAlbumLogo(cursor.getString(cursor.getColumnIndex(COLOMM_ALBUM_LOGO)));
        info.setProgramLogo(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_LOGO)));
        info.setProgramHost(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_HOST)));
        info.setDuration(cursor.getInt(cursor.getColumnIndex(COLOMM_DURATION)));
        info.setProgramType(cursor.getInt(cursor.getColumnIndex(COLOMM_PROGRAM_TYPE)));
        info.setProgramDate(cursor.getString(cursor.getColumnIndex(COLOMM_PROGRAM_DATE)));
        info.setFileUrl(cursor.getString(cursor.getColumnIndex(COLOMM_FILE_URL)));
        info.setFilePath(cursor.getString(cursor.getColumnIndex(COLOMM_FILE_PATH)));
        info.setAlbum_id(cursor.getString(cursor.getColumnIndex(COLOMM_ALBUM_ID)));
        info.setAlbum_name(cursor.getString(cursor.getColumnIndex(COLOMM_ALBUM_NAME)));
        // total_size is stored as a float but read with getInt, so a size of 12.7 comes back as
        // 12.
        info.setFileSize(cursor.getInt(cursor.getColumnIndex(COLOMM_TOTAL_SIZE)));
        info.setProgress(cursor.getInt(cursor.getColumnIndex(COLOMM_PROGRESS)));
        info.setStatus(cursor.getInt(cursor.getColumnIndex(COLOMM_STATUS)));
        // The duration is multiplied by 60 before formatting, so a stored duration of 5 passes 300
        // to secToTime.
        info.setTime(Utils.secToTime(info.getDuration() * 60));
        info.setDowloadDate(cursor.getString(cursor.getColumnIndex(COLOMM_DOWNLOAD_DATE)));

        return info;
    }

    public DownloadInfo getDownloadedProgramInfoById(String programId) {
        DownloadInfo info = null;
        // Matches on both program_id and the finished status, so unfinished rows return null.
        String selection = DatabaseUtilsCompat.concatenateWhere(COLOMM_PROGRAME_ID + "=?", COLOMM_STATUS + "=?");
        Cursor cursor = getContentResolver().query(DOWNLOAD_URI, null, selection, new String[]{programId, STATUS_FINISH + ""}, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                info = getDownloadInfoFromCursor(cursor);
            }
            cursor.close();
        }
        return info;
    }

    public static DownloadHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DownloadHelper();
        }
        return mInstance;
    }

    /**
     * The new row starts as STATUS_STOP; file_path and progress fall back to their column defaults
     * of empty and 0. If the program already has a row, the provider's insert is rejected by the
     * primary key and the existing row stays unchanged.
     */
    private void insert(OverProgram program) {
        ContentValues cv = new ContentValues();
        cv.put(COLOMM_PROGRAME_ID, program.getProgram_id());
        cv.put(COLOMM_PROGRAM_NAME, program.getProgram_name());
        cv.put(COLOMM_ALBUM_LOGO, program.getAlbum_logo());
        cv.put(COLOMM_PROGRAM_LOGO, program.getProgram_logo());
        cv.put(COLOMM_PROGRAM_HOST, program.getProgram_host());
        cv.put(COLOMM_DURATION, program.getProgram_duration());
        cv.put(COLOMM_PROGRAM_TYPE, program.getProgram_type());
        cv.put(COLOMM_PROGRAM_DATE, program.getProgram_date());
        cv.put(COLOMM_FILE_URL, program.getProgram_file());
        cv.put(COLOMM_ALBUM_ID, program.getAlbum_id());
        cv.put(COLOMM_ALBUM_NAME, program.getAlbum_name());
        cv.put(COLOMM_TOTAL_SIZE, program.getProgram_size());
        cv.put(COLOMM_STATUS, STATUS_STOP);
        cv.put(COLOMM_DOWNLOAD_DATE, DateUtil.getCurrentDate());
        getContentResolver().insert(DOWNLOAD_URI, cv);
    }

    /**
     * Marks an unfinished program as stopped; finished rows are skipped by the hasFinishDownload
     * check.
     */
    public void onError(String programId) {
        if (hasFinishDownload(programId)) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put(COLOMM_STATUS, STATUS_STOP);
        getContentResolver().update(DOWNLOAD_URI, v, COLOMM_PROGRAME_ID + "=?",
                new String[]{programId});
    }

    /**
     * Runs without the finished check, so it always records the path and sets the status to
     * STATUS_FINISH.
     */
    public void onFinish(String programId, String filePath) {
        ContentValues v = new ContentValues();
        v.put(COLOMM_FILE_PATH, filePath);
        v.put(COLOMM_STATUS, STATUS_FINISH);
        getContentResolver().update(DOWNLOAD_URI, v, COLOMM_PROGRAME_ID + "=?",
                new String[]{programId});
    }

    public void onPrepare(String programId) {
        if (hasFinishDownload(programId)) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put(COLOMM_STATUS, STATUS_PREPARE);
        getContentResolver().update(DOWNLOAD_URI, v, COLOMM_PROGRAME_ID + "=?",
                new String[]{programId});
    }

    /**
     * Stores the progress value exactly as given; DownloadService passes it already divided by
     * 1024 twice.
     */
    public void onProgress(String programId, int progress) {
        if (hasFinishDownload(programId)) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put(COLOMM_STATUS, STATUS_DOWNLOADING);
        v.put(COLOMM_PROGRESS, progress);
        getContentResolver().update(DOWNLOAD_URI, v, COLOMM_PROGRAME_ID + "=?",
                new String[]{programId});
    }

    public void onStart(String programId) {
        if (hasFinishDownload(programId)) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put(COLOMM_STATUS, STATUS_DOWNLOADING);
        getContentResolver().update(DOWNLOAD_URI, v, COLOMM_PROGRAME_ID + "=?",
                new String[]{programId});
    }

    public void onStop(String programId) {
        if (hasFinishDownload(programId)) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put(COLOMM_STATUS, STATUS_STOP);
        getContentResolver().update(DOWNLOAD_URI, v, COLOMM_PROGRAME_ID + "=?",
                new String[]{programId});
    }

    /**
     * True for a row in any status, including one still downloading or stopped.
     */
    public boolean hasDownloaded(String programId) {
        Cursor cursor = getContentResolver().query(DOWNLOAD_URI, new String[]{COLOMM_PROGRAME_ID},
                COLOMM_PROGRAME_ID + "=?", new String[]{programId}, null);
        boolean hasDownloaded = false;
        if (cursor != null) {
            hasDownloaded = cursor.moveToNext();
            cursor.close();
        }
        return hasDownloaded;
    }

    /**
     * Zeroes progress on every unfinished row with one update per row, leaving each status
     * unchanged.
     */
    public void resetAllDownloadingProgress() {
        for (DownloadInfo info : getAllDownloading()) {
            ContentValues values = new ContentValues();
            values.put(COLOMM_PROGRESS, 0);
            getContentResolver().update(DOWNLOAD_URI, values, COLOMM_PROGRAME_ID + "=?", new String[]{info.getProgramID()});
        }
    }

    /**
     * The row must exist before the service reports progress, because every callback only updates
     * rows and never inserts them. The action string and the extra keys must match those read in
     * DownloadService.onStartCommand.
     */
    public void start(Context context, OverProgram program) {
        insert(program);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("download.start");
        intent.putExtra("programId", program.getProgram_id());
        intent.putExtra("url", program.getProgram_file());
        context.startService(intent);
    }

    /**
     * Values stored in the status column; 1 is also that column's default in the table definition.
     */
    public final static int STATUS_STOP = 1;
    public final static int STATUS_PREPARE = 2;
    public final static int STATUS_DOWNLOADING = 3;
    public final static int STATUS_FINISH = 4;
}
