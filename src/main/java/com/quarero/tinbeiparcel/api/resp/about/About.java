/*
 * Holds the about text, read only through getContent; nothing here sets it.
 */
package com.quarero.tinbeiparcel.api.resp.about;

/**
 * 关于我们的文字
 */
public class About {

    private String content;

    public String getContent() {
        return content;
    }
}
