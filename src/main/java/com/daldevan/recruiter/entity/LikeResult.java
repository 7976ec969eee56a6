/*
 * Wraps a result made of an integer code, a message and a list of WorkerBean entries. Only the
 * list getter guards against null.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class LikeResult {
    private int code;

    private List<WorkerBean> data;

    private String message;

    public int getCode() {
        return code;
    }

    public List<WorkerBean> getData() {
        // When no list is set, each call returns a new empty ArrayList that is never stored, so
        // anything added to it is lost; call setData to attach a list that persists.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<WorkerBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
