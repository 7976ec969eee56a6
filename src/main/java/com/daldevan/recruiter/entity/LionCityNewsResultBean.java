/*
 * Holds a result made of an integer code, a message and a list of DataBean records. Each DataBean
 * describes one person tied to a job: age, customer, job title, location and salary text, region,
 * resume id, photo, a throughTime string, expected industries and a list of FlowListBean title and
 * time pairs. In this outer class and in DataBean, every String getter maps null to an empty
 * string and every list getter maps null to a fresh empty list, so callers can read any DataBean
 * field without null checks. FlowListBean and JobLocationBean have no such guards.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class LionCityNewsResultBean {
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * A null list gives a new, unattached ArrayList on each call, so two calls return different
     * objects and changes made to the returned list are not kept.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        // The getter and the setter both map null to "", so message reads as empty both before any
        // set and after setMessage(null).
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    /**
     * One entry of the data list. Numeric fields read as 0 when never set, which callers cannot
     * tell apart from a real 0, while text fields read as empty strings rather than null.
     */
    public static class DataBean {
        private int age;
        private int countryValue;
        private int customerId;
        private String customerName;
        private int jobId;
        private String jobLocation;
        private String jobSalary;
        private String jobTitle;
        private String region;
        private int resumeId;
        private int sexValue;
        private String standardPhoto;
        private String throughTime;
        /**
         * The setters store these lists by reference, so later changes to the caller's list show
         * through here. Their getters substitute a fresh empty list only while the field is null.
         */
        private List<String> expectIndustries;
        private List<FlowListBean> flowList;

        public int getAge() {
            return age;
        }

        public int getCountryValue() {
            return countryValue;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public List<String> getExpectIndustries() {
            // Returns the stored list itself when present. Callers that modify it also modify this
            // bean's state.
            return expectIndustries == null ? new ArrayList<>() : expectIndustries;
        }

        public List<FlowListBean> getFlowList() {
            return flowList == null ? new ArrayList<>() : flowList;
        }

        public int getJobId() {
            return jobId;
        }

        public String getJobLocation() {
            return jobLocation == null ? "" : jobLocation;
        }

        public String getJobSalary() {
            return jobSalary == null ? "" : jobSalary;
        }

        public String getJobTitle() {
            return jobTitle == null ? "" : jobTitle;
        }

        public String getRegion() {
            return region == null ? "" : region;
        }

        public int getResumeId() {
            return resumeId;
        }

        public int getSexValue() {
            return sexValue;
        }

        public String getStandardPhoto() {
            return standardPhoto == null ? "" : standardPhoto;
        }

        /**
         * throughTime is kept as a raw string, with no parsing or format check here.
         */
        public String getThroughTime() {
            return throughTime == null ? "" : throughTime;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setCountryValue(int countryValue) {
            this.countryValue = countryValue;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName == null ? "" : customerName;
        }

        public void setExpectIndustries(List<String> expectIndustries) {
            this.expectIndustries = expectIndustries;
        }

        public void setFlowList(List<FlowListBean> flowList) {
            this.flowList = flowList;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public void setJobLocation(String jobLocation) {
            this.jobLocation = jobLocation == null ? "" : jobLocation;
        }

        public void setJobSalary(String jobSalary) {
            this.jobSalary = jobSalary == null ? "" : jobSalary;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle == null ? "" : jobTitle;
        }

        public void setRegion(String region) {
            this.region = region == null ? "" : region;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public void setSexValue(int sexValue) {
            this.sexValue = sexValue;
        }

        public void setStandardPhoto(String standardPhoto) {
            this.standardPhoto = standardPhoto == null ? "" : standardPhoto;
        }

        public void setThroughTime(String throughTime) {
            this.throughTime = throughTime == null ? "" : throughTime;
        }

        /**
         * A title paired with a showTime string. Unlike the enclosing DataBean, both getters
         * return null when the field was never set.
         */
        public static class FlowListBean {
            private String showTime;
            private String title;

            public String getShowTime() {
                return showTime;
            }

            public String getTitle() {
                return title;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A color string and a subwayId with unguarded getters, so color reads as null when unset
         * and subwayId reads as 0.
         */
        public static class JobLocationBean {
            private String color;
            private int subwayId;

            public String getColor() {
                return color;
            }

            public int getSubwayId() {
                return subwayId;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setSubwayId(int subwayId) {
                this.subwayId = subwayId;
            }
        }
    }
}
