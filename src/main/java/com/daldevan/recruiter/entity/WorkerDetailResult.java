/*
 * Wraps a code, a message and one WorkerBean; while data is null getData returns a new WorkerBean
 * on each call, whose getters give empty strings, empty lists or 0.
 */
package com.daldevan.recruiter.entity;

public class WorkerDetailResult {

    private int code;
    private String message;
    private WorkerBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public WorkerBean getData() {
        return data==null?new WorkerBean():data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message==null?"":message;
    }

    public void setData(WorkerBean data) {
        this.data = data;
    }
}
