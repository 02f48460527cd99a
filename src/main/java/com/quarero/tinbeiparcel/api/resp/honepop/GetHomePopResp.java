/*
 * Reply of the first-pop call: the shared envelope plus its data parsed into HomePop.
 */
package com.quarero.tinbeiparcel.api.resp.honepop;

import com.quarero.tinbeiparcel.api.resp.BaseResp;

/**
 * 首次pop广告
 */

public class GetHomePopResp extends BaseResp {
    private  HomePop data;

    public HomePop getData() {
        return data;
    }

    public void setData(HomePop data) {
        this.data = data;
    }
}
