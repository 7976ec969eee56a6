/*
 * Wraps a JobPosition with an integer code and a message. getData returns a new JobPosition when
 * none is set, so callers never get null, but changes to that returned object are not stored.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.core.position.bean.JobPosition;

public class JobDetailsResultBean {

    private int code;
    private String message;
    private JobPosition data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public JobPosition getData() {
        return data == null ? new JobPosition() : data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        if (message == null) {
            message = "";
        }
        this.message = message;
    }

    public void setData(JobPosition data) {
        this.data = data;
    }
}
