/*
 * Holds a result made of an integer code, a message and a list of strings. The message and list
 * getters never return null.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class ProceduresHandleAnnexResultBean {
    private int code;
    private List<String> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        // The empty list returned for null data is new on each call and never stored, so additions
        // to it are lost.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }
}
