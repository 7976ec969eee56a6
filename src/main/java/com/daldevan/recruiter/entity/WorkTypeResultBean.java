/*
 * Wraps a code, a message and a list of WorkTypeBean nodes; getMessage gives an empty string and
 * getData a fresh, unstored empty list when those fields are null.
 */
package com.daldevan.recruiter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkTypeResultBean implements Serializable {

    private int code;
    private String message;
    private List<WorkTypeBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public List<WorkTypeBean> getData() {
        return data==null?new ArrayList<>():data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message==null?"":message;
    }

    public void setData(List<WorkTypeBean> data) {
        this.data = data;
    }

}
