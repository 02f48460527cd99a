/*
 * One album entry in the album-list reply, with type, category, id, name, description, logo and
 * update time, all strings filled by Gson from matching JSON keys. It implements Serializable
 * without declaring a serialVersionUID, so Java computes that value from the class shape. Adding
 * or removing fields changes it, and previously serialized copies then no longer read back.
 */
package com.quarero.tinbeiparcel.api.resp.program;

import java.io.Serializable;

/**
 * 所有分类
 */

public class TopAodCategory implements Serializable{
    /**
     * Same names and String types as the album_type and album_id form fields of getProgramList.
     */
    private String album_type;
    private String category_id;
    private String album_id;
    private String album_name;
    private String album_describe;
    private String album_logo;
    /**
     * The update time is raw text; parse it before comparing or sorting entries by time.
     */
    private String updated_time;

    public String getAlbum_describe() {
        return album_describe;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_logo() {
        return album_logo;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public String getAlbum_type() {
        return album_type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public void setAlbum_describe(String album_describe) {
        this.album_describe = album_describe;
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

    public void setAlbum_type(String album_type) {
        this.album_type = album_type;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }
}
