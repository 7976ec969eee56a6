/*
 * Response envelope whose payload is a single int count, read as 0 when absent, plus a code and a
 * message that accessors turn from null into an empty string.
 */
package com.daldevan.recruiter.entity;

public class ApprovalCompanyCountResultBean {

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
