/*
 * Reply of the version check call: the shared envelope plus a data object parsed as CheckVersion.
 */
package com.quarero.tinbeiparcel.api.resp.checkversion;

import com.quarero.tinbeiparcel.api.resp.BaseResp;

/**
 * version
 */

public class GetCheckVersionResp extends BaseResp {
    private CheckVersion data;

    public CheckVersion getData() {
        return data;
    }

    public void setData(CheckVersion data) {
        this.data = data;
    }
}
