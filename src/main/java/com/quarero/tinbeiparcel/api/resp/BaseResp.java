/*
 * Common reply envelope. Gson fills message and returnCD from JSON keys of the same names, and
 * subclasses add a typed data field.
 */
package com.quarero.tinbeiparcel.api.resp;

public class BaseResp {

    private  String message;
    private int returnCD;

    public String getMessage() {
        return message;
    }

    public int getReturnCD() {
        return returnCD;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCD(int returnCD) {
        this.returnCD = returnCD;
    }
}
