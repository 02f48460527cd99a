/*
 * Payload of the pop-up reply: an image address, a download address and a button caption, all held
 * as strings.
 */
package com.quarero.tinbeiparcel.api.resp.honepop;

/**
 * 首次pop广告
 */

public class HomePop {
    /**
     * Field names match the JSON keys one to one, because Gson maps them by name; renaming a field
     * leaves it null after parsing.
     */
    private String image_url;
    private String download_url;
    private String button_caption;

    public String getButton_caption() {
        return button_caption;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setButton_caption(String button_caption) {
        this.button_caption = button_caption;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
