/*
 * Holds a response with an integer code, a message and a list of DataBean entries; each entry has
 * an industry id, a user id, an industry name and a checked flag. getMessage, getData and
 * getIndustry replace null with "" or a new, unstored empty list, and the String setters store ""
 * for null.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class JobLabelResultBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        if (message == null) message = "";
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boxed Integer, so unlike userId it can be null, and getIndustryId returns that null.
         * Unboxing it into an int then throws NullPointerException.
         */
        private Integer industryId;
        private int userId;
        private String industry;
        /**
         * Starts false and changes only through setChecked.
         */
        private boolean isChecked = false;

        public String getIndustry() {
            return industry == null ? "" : industry;
        }

        public Integer getIndustryId() {
            return industryId;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setIndustry(String industry) {
            if (industry == null) industry = "";
            this.industry = industry;
        }

        public void setIndustryId(Integer industryId) {
            this.industryId = industryId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
