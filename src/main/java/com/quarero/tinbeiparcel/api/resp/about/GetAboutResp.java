/*
 * A BaseResp whose data is a single About object, exposed through getData.
 */
package com.quarero.tinbeiparcel.api.resp.about;

import com.quarero.tinbeiparcel.api.resp.BaseResp;

/**
 * 关于
 */
public class GetAboutResp extends BaseResp {

    private About data;

    public About getData() {
        return data;
    }
}
