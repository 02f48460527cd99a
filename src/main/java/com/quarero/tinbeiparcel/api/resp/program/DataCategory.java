/*
 * The data object of the album-list reply: a list of albums and one banner. Either field stays
 * null when its key is absent from the JSON.
 */
package com.quarero.tinbeiparcel.api.resp.program;

import java.util.List;

/**
 * 类名描述：/data里面类 album banner里面类
 */

public class DataCategory {

    private List<TopAodCategory> album;
    private Banner banner;

    public List<TopAodCategory> getAlbum() {
        return album;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setAlbum(List<TopAodCategory> album) {
        this.album = album;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }
}
