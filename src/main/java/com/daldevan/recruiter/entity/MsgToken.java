/*
 * Pairs a device token with a device type. The token reads as "" when unset or set to null.
 */
package com.daldevan.recruiter.entity;

public class MsgToken {
    private String deviceToken;
    /**
     * Starts at 2 unless setDeviceType replaces it.
     */
    private int deviceType = 2;

    public String getDeviceToken() {
        return deviceToken==null?"":deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken==null?"":deviceToken;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
