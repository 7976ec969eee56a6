/*
 * Holds a response made of a numeric code, a message and a data part with a time string and a list
 * of status entries, each entry carrying a name and two int values. Reads are null-tolerant only
 * in places: a missing data part or time comes back as a default, but the message and the status
 * list can still come back null.
 */
package com.daldevan.recruiter.entity;

import java.util.List;

public class ResumeStatusResultBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // A missing data part yields a fresh empty DataBean on every call, and it is never stored,
        // so values set on it leave this result unchanged.
        return data == null ? new DataBean() : data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String time;
        private List<ViewStatus> viewStatus;

        public String getTime() {
            return time == null ? "" : time;
        }

        public List<ViewStatus> getViewStatus() {
            // This getter has no null guard, so it returns null until a list is set.
            return viewStatus;
        }

        public void setTime(String time) {
            this.time = time == null ? "" : time;
        }

        public void setViewStatus(List<ViewStatus> viewStatus) {
            this.viewStatus = viewStatus;
        }

        public static class ViewStatus {

            private int showLight;
            private String statusName;
            private int viewStatus;

            public int getShowLight() {
                return showLight;
            }

            public String getStatusName() {
                return statusName == null ? "" : statusName;
            }

            public int getViewStatus() {
                return viewStatus;
            }

            public void setShowLight(int showLight) {
                this.showLight = showLight;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName == null ? "" : statusName;
            }

            public void setViewStatus(int viewStatus) {
                this.viewStatus = viewStatus;
            }
        }
    }
}
