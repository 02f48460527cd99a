/*
 * Data object of the program-list reply: a total and a list of programs. total is text, so parse
 * it before counting. This class extends the envelope but sits nested inside Programdata.
 */
package com.quarero.tinbeiparcel.api.resp.program;

import com.quarero.tinbeiparcel.api.resp.BaseResp;

import java.util.List;

/**
 * * 类名描述：/Program
 */

public class GetOverProgramResp extends BaseResp {

    private String total;
    private List<OverProgram> program;

    public List<OverProgram> getProgram() {
        return program;
    }

    public String getTotal() {
        return total;
    }

    public void setProgram(List<OverProgram> program) {
        this.program = program;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
