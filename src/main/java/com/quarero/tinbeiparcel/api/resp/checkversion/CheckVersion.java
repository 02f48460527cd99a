/*
 * Version check result: the version, url and describe strings. Each is read through its getter,
 * and none is set in this class.
 */
package com.quarero.tinbeiparcel.api.resp.checkversion;

/**
 * 版本信息
 */
public class CheckVersion {

    private String version;
    private String url;
    private String describe;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDescribe() {
        return describe;
    }
}
