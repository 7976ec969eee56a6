/*
 * Holds a result made of an int code plus String data and message. The String accessors turn null
 * into "", and code reads 0 until setCode is called.
 */
package com.daldevan.recruiter.entity;

public class PublishRuleResult {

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
