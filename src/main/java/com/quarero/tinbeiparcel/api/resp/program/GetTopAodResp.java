/*
 * Reply of the album-list call: the shared envelope plus a DataCategory carrying albums and a
 * banner.
 */
package com.quarero.tinbeiparcel.api.resp.program;

import com.quarero.tinbeiparcel.api.resp.BaseResp;

/**
 * TOP AOD栏目
 * album程序
 * banner广告
 */

public class GetTopAodResp extends BaseResp {

    private DataCategory data;

    public DataCategory getData() {
        return data;
    }

    public void setData(DataCategory data) {
        this.data = data;
    }
}
