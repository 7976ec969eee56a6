/*
 * Holds a response with an integer code, a message and one DataBean, which carries a count and a
 * list of ListData entries, each describing a customer. getData creates and stores a DataBean the
 * first time it finds none, so its result is never null and later calls return the same instance.
 * getMessage and the ListData int getters have no guard or checks.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class JobCountResultBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Has no null guard, so this returns null until setMessage is given a value.
     */
    public String getMessage() {
        return message;
    }

    /**
     * The new DataBean is stored, so changes made through the returned object persist. After
     * setData(null), the next call creates a fresh, empty DataBean.
     */
    public DataBean getData() {
        if (data == null) {
            data = new DataBean();
        }
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null until setData or the first getData call.
     */
    private DataBean data;

    public static class DataBean {

        private int customerCount;
        /**
         * Starts as an empty list, but setList can replace it with null, and getList returns that
         * null unguarded.
         */
        private List<ListData> list = new ArrayList<>();

        /**
         * Reads the field customerCount under the accessor name jobCount; setJobCount writes the
         * same field.
         */
        public int getJobCount() {
            return customerCount;
        }

        public List<ListData> getList() {
            return list;
        }

        public void setJobCount(int customerCount) {
            this.customerCount = customerCount;
        }

        public void setList(List<ListData> list) {
            this.list = list;
        }
    }

    public static class ListData {
        private int customerId;
        private String customerName;
        private String standardPhoto;
        private int countryValue;
        private int age;
        private int resumeId;
        private int jobId;
        private int archiveId;

        public int getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public String getStandardPhoto() {
            return standardPhoto == null ? "" : standardPhoto;
        }

        public int getCountryValue() {
            return countryValue;
        }

        public int getAge() {
            return age;
        }

        public int getResumeId() {
            return resumeId;
        }

        public int getJobId() {
            return jobId;
        }

        public int getArchiveId() {
            return archiveId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        /**
         * Stores "" for null, so getCustomerName returns "" whether the field was never set or was
         * set to null.
         */
        public void setCustomerName(String customerName) {
            if (customerName == null) customerName = "";
            this.customerName = customerName;
        }

        public void setStandardPhoto(String standardPhoto) {
            if (standardPhoto == null) standardPhoto = "";
            this.standardPhoto = standardPhoto;
        }

        public void setCountryValue(int countryValue) {
            this.countryValue = countryValue;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public void setArchiveId(int archiveId) {
            this.archiveId = archiveId;
        }
    }

}
