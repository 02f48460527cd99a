package com.quarero.tinbeiparcel.bean;

/**
 * 定时关闭的一项
 */
public class TimedShut {

    /**
     * Nothing in this class sets it; it is only read here.
     */
    private String name;

    public String getName() {
        return name;
    }
}
