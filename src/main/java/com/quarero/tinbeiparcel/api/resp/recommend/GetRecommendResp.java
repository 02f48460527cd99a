/*
 * A BaseResp whose data is a list of Recommend entries; getData returns the held list itself, not
 * a copy.
 */
package com.quarero.tinbeiparcel.api.resp.recommend;

import com.quarero.tinbeiparcel.api.resp.BaseResp;

import java.util.List;

/**
 * 相关推荐
 */
public class GetRecommendResp extends BaseResp {

    private List<Recommend> data;

    public List<Recommend> getData() {
        return data;
    }
}
