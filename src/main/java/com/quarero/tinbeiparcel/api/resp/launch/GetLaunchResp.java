/*
 * Reply of the launch-page call: the shared envelope plus data parsed into Launch.
 */
package com.quarero.tinbeiparcel.api.resp.launch;

import com.quarero.tinbeiparcel.api.resp.BaseResp;

/**
 * 类名描述：启动页
 */

public class GetLaunchResp extends BaseResp {

    private Launch data;

    public Launch getData() {
        return data;
    }

    public void setData(Launch data) {
        this.data = data;
    }
}
