/*
 * Holds a response whose data part is a list of GsImRongTokenDto items, alongside a code and a
 * message.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoIMResult {

    private int code;
    private String message;
    private List<GsImRongTokenDto> data;

    public int getCode() {
        return code;
    }

    public List<GsImRongTokenDto> getData() {
        // A missing list reads as a new empty list that is not stored, while getMessage can still
        // return null.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<GsImRongTokenDto> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
