/*
 * Holds a result made of a code, a message and a DataBean split into one UpBean and a list of
 * DownBean entries. UpBean carries jobName, orderId, handle, a nullable resumeId, salaryMin and
 * salaryMax, customerId, specialStop and statusValue. Each DownBean carries pid, pname, a pshow
 * flag and a purl string list. getData and getUp return null when unset, so callers must check
 * both before reading UpBean fields; only getMessage and getDown substitute empty values.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class ProceduresResultBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // Returns the stored value with no substitute, so a result without data yields null.
        // Callers must check it before calling getUp or getDown on it.
        return data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public static class DataBean {
        private UpBean up;
        private List<DownBean> down;

        public UpBean getUp() {
            // Also unguarded: an unset up reads as null.
            return up;
        }

        public List<DownBean> getDown() {
            // A null down list becomes a fresh empty list that is not stored, so build the list
            // and pass it to setDown.
            return down == null ? new ArrayList<>(): down;
        }

        public void setUp(UpBean up) {
            this.up = up;
        }

        public void setDown(List<DownBean> down) {
            this.down = down;
        }

        public static class UpBean {
            private String jobName;
            private int orderId;
            private int handle;
            /**
             * An Integer rather than an int, so it stays null when never set and a missing id can
             * be told apart from 0. Unboxing it into an int while it is null throws
             * NullPointerException.
             */
            private Integer resumeId;
            /**
             * The salary bounds are plain ints that default to 0, so an unset range reads as 0 to
             * 0.
             */
            private int salaryMax;
            private int salaryMin;
            private int customerId;
            private int specialStop;
            private int statusValue;

            public String getJobName() {
                return jobName;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getHandle() {
                return handle;
            }

            public Integer getResumeId() {
                return resumeId;
            }

            public int getSalaryMax() {
                return salaryMax;
            }

            public int getSalaryMin() {
                return salaryMin;
            }

            public int getCustomerId() {
                return customerId;
            }

            public int getSpecialStop() {
                return specialStop;
            }

            public int getStatusValue() {
                return statusValue;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setHandle(int handle) {
                this.handle = handle;
            }

            public void setResumeId(Integer resumeId) {
                this.resumeId = resumeId;
            }

            public void setSalaryMax(int salaryMax) {
                this.salaryMax = salaryMax;
            }

            public void setSalaryMin(int salaryMin) {
                this.salaryMin = salaryMin;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }

            public void setSpecialStop(int specialStop) {
                this.specialStop = specialStop;
            }

            public void setStatusValue(int statusValue) {
                this.statusValue = statusValue;
            }
        }

        public static class DownBean {
            private int pid;
            private String pname;
            private boolean pshow;
            /**
             * Returned as stored, so purl may be null, unlike the guarded down list. The setter
             * keeps the caller's list reference.
             */
            private List<String>purl;

            public int getPid() {
                return pid;
            }

            public String getPname() {
                return pname;
            }

            public boolean isPshow() {
                return pshow;
            }

            public List<String> getPurl() {
                return purl;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setPshow(boolean pshow) {
                this.pshow = pshow;
            }

            public void setPurl(List<String> purl) {
                this.purl = purl;
            }
        }
    }
}
