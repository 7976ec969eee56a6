/*
 * Response envelope carrying a status code, a message and a single AdEntity.
 */
package com.daldevan.recruiter.entity;

public class AdResult {

    private int code;
    /**
     * Not defaulted: getData returns null when no ad was set, while message reads as "" when null.
     */
    private AdEntity data;
    private String message;

    public int getCode() {
        return code;
    }

    public AdEntity getData() {
        return data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(AdEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

   
}
