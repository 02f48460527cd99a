/*
 * One program entry in the program-list reply, with album, program and radio details, plus two
 * fields for local state. Gson fills each of the sixteen String fields from the JSON key of the
 * same name, so these names must stay in step with the reply's keys. A field is null when its key
 * is missing. Values that read as numbers are still kept as text, so callers parse them
 * themselves.
 */
package com.quarero.tinbeiparcel.api.resp.program;

/**
 * 所有节目类
 */

public class OverProgram {
    private String album_logo;
    private String program_date;
    private String album_name;
    /**
     * Same name and String type as the album_id form field that getProgramList sends.
     */
    private String album_id;
    private String program_describe;
    private String program_logo;
    private String program_id;
    private String program_type;
    private String program_host;
    /**
     * Duration is kept as text like the other values; convert it before doing arithmetic, e.g.
     * when adding up lengths.
     */
    private String program_duration;
    /**
     * Size is also text; parse it before comparing or summing sizes.
     */
    private String program_size;
    private String program_name;
    private String program_image;
    private String radio_id;
    private String program_file;
    private String radio_number;

    /**
     * This is a primitive int, so it starts at 0 and stays 0 when the reply has no such key; it
     * changes through setDownloadStatus.
     */
    private int downloadStatus;

    /**
     * Starts false and stays false unless the JSON carries a disabled key or setDisabled is
     * called; isDisabled reads it.
     */
    private boolean disabled;

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_logo() {
        return album_logo;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getProgram_date() {
        return program_date;
    }

    public String getProgram_describe() {
        return program_describe;
    }

    public String getProgram_duration() {
        return program_duration;
    }

    public String getProgram_file() {
        return program_file;
    }

    public String getProgram_host() {
        return program_host;
    }

    public String getProgram_id() {
        return program_id;
    }

    public String getProgram_image() {
        return program_image;
    }

    public String getProgram_logo() {
        return program_logo;
    }

    public String getProgram_name() {
        return program_name;
    }

    public String getProgram_size() {
        return program_size;
    }

    public String getProgram_type() {
        return program_type;
    }

    public String getRadio_id() {
        return radio_id;
    }

    public String getRadio_number() {
        return radio_number;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_logo(String album_logo) {
        this.album_logo = album_logo;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setProgram_date(String program_date) {
        this.program_date = program_date;
    }

    public void setProgram_describe(String program_describe) {
        this.program_describe = program_describe;
    }

    public void setProgram_duration(String program_duration) {
        this.program_duration = program_duration;
    }

    public void setProgram_file(String program_file) {
        this.program_file = program_file;
    }

    public void setProgram_host(String program_host) {
        this.program_host = program_host;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public void setProgram_image(String program_image) {
        this.program_image = program_image;
    }

    public void setProgram_logo(String program_logo) {
        this.program_logo = program_logo;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public void setProgram_size(String program_size) {
        this.program_size = program_size;
    }

    public void setProgram_type(String program_type) {
        this.program_type = program_type;
    }

    public void setRadio_id(String radio_id) {
        this.radio_id = radio_id;
    }

    public void setRadio_number(String radio_number) {
        this.radio_number = radio_number;
    }
}
