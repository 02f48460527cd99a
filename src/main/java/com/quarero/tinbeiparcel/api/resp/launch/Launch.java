/*
 * Launch screen payload: an image address and a duration.
 */
package com.quarero.tinbeiparcel.api.resp.launch;

/**
 * 类名描述：启动页图片及时长
 *
 */

public class Launch {
    private String launch_image;

    /**
     * This is an int, so a reply without a duration key leaves it at 0.
     */
    private int duration;

    public int getDuration() {
        return duration;
    }

    public String getLaunch_image() {
        return launch_image;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLaunch_image(String launch_image) {
        this.launch_image = launch_image;
    }
}
