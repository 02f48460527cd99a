/*
 * One recommendation, holding a logo string and a describe string that are read only through
 * getters.
 */
package com.quarero.tinbeiparcel.api.resp.recommend;

/**
 * 一条推荐
 */
public class Recommend {

    private String logo;
    private String describe;

    public String getLogo() {
        return logo;
    }

    public String getDescribe() {
        return describe;
    }
}
