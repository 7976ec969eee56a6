/*
 * Holds a response with an integer code, a message and a list of DataBean entries; each entry
 * describes one interview record and may carry a nested ChildBean, a token object and several
 * lists. The outer getters and many DataBean getters return "" or a new empty list instead of
 * null, and the matching setters store "" for a null String. Other getters have no such guard:
 * getType, getStatusName, getTime, getJobName, getChild, getGsImRongTokenDto and every ChildBean
 * getter can return null. Callers should check each accessor before dereferencing its result. No
 * method validates, copies or links values between fields.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class InterviewResultBean {

    /**
     * A plain int, so a code that was never set reads as 0; the class gives no meaning to
     * particular values.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, and setData stores null as given; getData hides that null from
     * callers.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * When data is null, a new ArrayList is returned and not stored, so elements added to that
     * returned list are lost. Attach a list through setData if changes to it must persist.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Storing "" for null keeps the field and getMessage in agreement; getMessage keeps its own
     * guard for a message that was never passed through this setter.
     */
    public void setMessage(String message) {
        if (message == null) {
            message = "";
        }
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data. Unset fields keep Java defaults, 0 for ints and null for objects; the
     * guarded getters turn those nulls into "" or an empty list, and the unguarded ones pass them
     * on.
     */
    public static class DataBean {

        private String country;
        private int countryValue;
        private String customerName;
        private int resumeId;
        private String standardPhoto;
        private String type;
        private String sex;
        private int age;
        private String statusName;
        private String time;
        private String jobName;
        private int sexValue;
        private String hometown;
        /**
         * Neither getChild nor setChild guards against null, so this stays null when no child is
         * supplied.
         */
        private ChildBean child;
        /**
         * referSalaryMin and referSalaryMax are independent ints, with no check that min is at
         * most max; unset values read as 0.
         */
        private int referSalaryMin;
        private int referSalaryMax;
        private List<String> customerIndustry;
        private List<WelfareDto> gsJobWelfareDtoList;
        /**
         * Has no null guard in its getter or setter, so it can be null.
         */
        private GsImRongTokenDto gsImRongTokenDto;
        private String jobLocation;
        private List<String> interviewList;

        /**
         * Returns a new, unstored empty list when interviewList is null, so adding to that result
         * does not change this entry.
         */
        public List<String> getInterviewList() {
            return interviewList == null ? new ArrayList<>() : interviewList;
        }

        public void setInterviewList(List<String> interviewList) {
            this.interviewList = interviewList;
        }

        public String getJobLocation() {
            return jobLocation == null ? "" : jobLocation;
        }

        /**
         * Like the other guarded String setters here, this stores "" for null, so the field is
         * null only if it was never set through the setter.
         */
        public void setJobLocation(String jobLocation) {
            if (jobLocation == null) {
                jobLocation = "";
            }
            this.jobLocation = jobLocation;
        }

        public GsImRongTokenDto getGsImRongTokenDto() {
            return gsImRongTokenDto;
        }

        public void setGsImRongTokenDto(GsImRongTokenDto gsImRongTokenDto) {
            this.gsImRongTokenDto = gsImRongTokenDto;
        }

        public String getCountry() {
            return country == null ? "" : country;
        }

        public int getCountryValue() {
            return countryValue;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public int getResumeId() {
            return resumeId;
        }

        public String getStandardPhoto() {
            return standardPhoto == null ? "" : standardPhoto;
        }

        /**
         * Unlike getSex or getCountry, this getter has no null guard, and setType stores null as
         * given, so the result can be null. The same holds for getStatusName, getTime and
         * getJobName.
         */
        public String getType() {
            return type;
        }

        public String getSex() {
            return sex == null ? "" : sex;
        }

        public int getAge() {
            return age;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTime() {
            return time;
        }

        public String getJobName() {
            return jobName;
        }

        public int getSexValue() {
            return sexValue;
        }

        public String getHometown() {
            return hometown == null ? "" : hometown;
        }

        public ChildBean getChild() {
            return child;
        }

        public int getReferSalaryMin() {
            return referSalaryMin;
        }

        public int getReferSalaryMax() {
            return referSalaryMax;
        }

        /**
         * A null customerIndustry yields a fresh empty list on each call, and that list is never
         * stored.
         */
        public List<String> getCustomerIndustry() {
            return customerIndustry == null ? new ArrayList<>() : customerIndustry;
        }

        /**
         * Declared with a raw List, so callers receive elements as Object and must cast them to
         * WelfareDto. A null field yields a fresh, unstored empty list.
         */
        public List getGsJobWelfareDtoList() {
            return gsJobWelfareDtoList == null ? new ArrayList<>() : gsJobWelfareDtoList;
        }

        /**
         * For example, setCountry(null) stores "", and getCountry then returns "".
         */
        public void setCountry(String country) {
            if (country == null) {
                country = "";
            }
            this.country = country;
        }

        public void setCountryValue(int countryValue) {
            this.countryValue = countryValue;
        }

        public void setCustomerName(String customerName) {
            if (customerName == null) {
                customerName = "";
            }
            this.customerName = customerName;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public void setStandardPhoto(String standardPhoto) {
            if (standardPhoto == null) {
                standardPhoto = "";
            }
            this.standardPhoto = standardPhoto;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSex(String sex) {
            if (sex == null) {
                sex = "";
            }
            this.sex = sex;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setSexValue(int sexValue) {
            this.sexValue = sexValue;
        }

        public void setHometown(String hometown) {
            if (hometown == null) {
                hometown = "";
            }
            this.hometown = hometown;
        }

        public void setChild(ChildBean child) {
            this.child = child;
        }

        public void setReferSalaryMin(int referSalaryMin) {
            this.referSalaryMin = referSalaryMin;
        }

        public void setReferSalaryMax(int referSalaryMax) {
            this.referSalaryMax = referSalaryMax;
        }

        public void setCustomerIndustry(List<String> customerIndustry) {
            this.customerIndustry = customerIndustry;
        }

        /**
         * Takes a raw List, so the compiler does not check that its elements are WelfareDto. An
         * element of another type only fails with a ClassCastException where code uses it as
         * WelfareDto.
         */
        public void setGsJobWelfareDtoList(List gsJobWelfareDtoList) {
            this.gsJobWelfareDtoList = gsJobWelfareDtoList;
        }

        /**
         * Nested detail of one DataBean. None of its getters or setters guard against null, so
         * every String field here can be null and every int field defaults to 0 when not supplied.
         */
        public static class ChildBean {

            private int countryValue;
            private String updateTime;
            private String contactsPhone;
            private String createTime;
            private String contacts;
            private int typeValue;
            private int interviewId;
            private String remark;
            /**
             * Held apart from DataBean.resumeId, and nothing here keeps the two values in step.
             */
            private int resumeId;
            private int jobId;
            private int sgdwId;
            private int subwayId;
            private String place;
            private String userName;
            /**
             * Separate from DataBean.type and typeValue; setting one does not change the others.
             */
            private String type;
            private String time;

            public int getCountryValue() {
                return countryValue;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getContactsPhone() {
                return contactsPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContacts() {
                return contacts;
            }

            public int getTypeValue() {
                return typeValue;
            }

            public int getInterviewId() {
                return interviewId;
            }

            public String getRemark() {
                return remark;
            }

            public int getResumeId() {
                return resumeId;
            }

            public int getJobId() {
                return jobId;
            }

            public int getSgdwId() {
                return sgdwId;
            }

            public int getSubwayId() {
                return subwayId;
            }

            public String getPlace() {
                return place;
            }

            public String getUserName() {
                return userName;
            }

            public String getType() {
                return type;
            }

            public String getTime() {
                return time;
            }

            public void setCountryValue(int countryValue) {
                this.countryValue = countryValue;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setContactsPhone(String contactsPhone) {
                this.contactsPhone = contactsPhone;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setTypeValue(int typeValue) {
                this.typeValue = typeValue;
            }

            public void setInterviewId(int interviewId) {
                this.interviewId = interviewId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setResumeId(int resumeId) {
                this.resumeId = resumeId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public void setSgdwId(int sgdwId) {
                this.sgdwId = sgdwId;
            }

            public void setSubwayId(int subwayId) {
                this.subwayId = subwayId;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
