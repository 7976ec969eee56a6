/*
 * Wraps a code, a message and a list of JobEntity items; getMessage maps null to an empty string,
 * and getData returns a new, unstored empty list when data is null, so additions to it are lost.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class WorkerProcedureListBean{

    private int code;
    private String message;
    private List<JobEntity> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public List<JobEntity> getData() {
        return data==null?new ArrayList<>():data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message==null?"":message;
    }

    public void setData(List<JobEntity> data) {
        this.data = data;
    }
}
