/*
 * Holds a response whose data part is a plain string; both string fields read back as an empty
 * string when null, whether null was passed to a setter or the field was never set.
 */
package com.daldevan.recruiter.entity;

public class ServiceMobileResult {

    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data == null ? "" : data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }
}
