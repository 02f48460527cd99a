/*
 * Reply of the program-list call: the envelope plus data. The data is itself a GetOverProgramResp
 * holding the total and the programs.
 */
package com.quarero.tinbeiparcel.api.resp.program;

import com.quarero.tinbeiparcel.api.resp.BaseResp;

/**
 * 节目返回值
 */

public class Programdata extends BaseResp {

    private GetOverProgramResp data;

    public GetOverProgramResp getData() {
        return data;
    }

    public void setData(GetOverProgramResp data) {
        this.data = data;
    }
}
