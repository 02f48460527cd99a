/*
 * Mutable bean with four String fields, each null until its setter runs; no setter checks for null
 * or empty values.
 */
package com.quarero.tinbeiparcel.player;

/**
 * One page of the player bar: the program's id, title, description and image.
 */
public class PlaybarItem {

    private String id;
    private String title;
    private String desc;
    /**
     * Kept exactly as given; nothing here parses or validates it.
     */
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
