package com.daldevan.recruiter.entity;

/**
 * Error body of a failed request ({"code":...,"message":...}), or a local error with only a
 * message.
 */
public class ErrorBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
