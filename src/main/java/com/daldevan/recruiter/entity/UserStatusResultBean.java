/*
 * Holds a response whose data part is a single int next to a code and a message; an absent data
 * value reads as 0, and a null message reads as an empty string.
 */
package com.daldevan.recruiter.entity;

public class UserStatusResultBean {

    private int code;
    private int data;
    private String message;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }
}
