/*
 * A single banner in the album-list reply, holding an image address and a download address as
 * strings. Gson reads them from keys of the same names.
 */
package com.quarero.tinbeiparcel.api.resp.program;

/**
 * APP首页 top aod广告
 */

public class Banner {
    private String image_url;
    private String download_url;

    public String getDownload_url() {
        return download_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
