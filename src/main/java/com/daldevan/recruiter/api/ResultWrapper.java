/*
 * Generic holder for a response's integer code, message text and typed data payload, each read and
 * written through plain getters and setters.
 */
package com.daldevan.recruiter.api;

public class ResultWrapper<T> {

    private int code;
    private T data;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
