/*
 * Response envelope with a code, a boolean answer in data read via isData and false when absent,
 * and a message returned exactly as stored, so possibly null.
 */
package com.daldevan.recruiter.entity;

public class CheckNationalityPermitResult {

    private int code;
    private boolean data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
