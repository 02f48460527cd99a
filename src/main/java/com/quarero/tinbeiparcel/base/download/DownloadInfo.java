/*
 * Plain data holder for one downloadInfo row, filled by DownloadHelper.getDownloadInfoFromCursor
 * and consisting only of getters and setters with no logic.
 */
package com.quarero.tinbeiparcel.base.download;

public class DownloadInfo {

    private String programID;
    private String programName;
    private String albumLogo;
    private String programLogo;
    private String programHost;
    /**
     * Whole number read from the duration column; DownloadHelper multiplies it by 60 to build
     * time.
     */
    private int duration;
    private int programType;
    private String programDate;
    private String fileUrl;
    /**
     * Empty until DownloadHelper.onFinish records where the file was saved.
     */
    private String filePath;
    private String album_id;
    private String album_name;
    /**
     * Filled from total_size through Cursor.getInt, so any fraction is already lost.
     */
    private float fileSize;
    /**
     * Progress as last written by DownloadService, which divides the raw callback value by 1024
     * twice.
     */
    private int progress;
    /**
     * Holds one of the DownloadHelper.STATUS_ values.
     */
    private int status;
    /**
     * Derived from duration by Utils.secToTime rather than read from a column.
     */
    private String time;
    /**
     * Copied from download_date, which DownloadHelper.insert sets from DateUtil.getCurrentDate.
     */
    private String dowloadDate;
    /**
     * No column backs this field, so reading a row does not fill it.
     */
    private int count;

    public String getAlbumLogo() {
        return albumLogo;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public int getCount() {
        return count;
    }

    public String getDowloadDate() {
        return dowloadDate;
    }

    public int getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public float getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getProgramDate() {
        return programDate;
    }

    public String getProgramHost() {
        return programHost;
    }

    public String getProgramID() {
        return programID;
    }

    public String getProgramLogo() {
        return programLogo;
    }

    public String getProgramName() {
        return programName;
    }

    public int getProgramType() {
        return programType;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setAlbumLogo(String albumLogo) {
        this.albumLogo = albumLogo;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setDowloadDate(String dowloadDate) {
        this.dowloadDate = dowloadDate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setProgramDate(String programDate) {
        this.programDate = programDate;
    }

    public void setProgramHost(String programHost) {
        this.programHost = programHost;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    public void setProgramLogo(String programLogo) {
        this.programLogo = programLogo;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramType(int programType) {
        this.programType = programType;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
