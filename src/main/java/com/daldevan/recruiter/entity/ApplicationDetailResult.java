/*
 * Response envelope for one application's detail: a status code, a message and a DataBean holding
 * the applicant's resume, an integer status, a job title block and a list of interview strings.
 * The resume nests lists of education and work experience entries. Most getters turn a null String
 * into "" and a null list into a new empty list, so screens can bind text and loop without null
 * checks; the exceptions are getMessage, DataBean.getResume and DataBean.getTitle, which can
 * return null.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class ApplicationDetailResult {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // A null data yields a new, empty DataBean on each call, so its resume and title are null
        // and its status is 0; anything set on that returned object is not kept.
        return data == null ? new DataBean() : data;
    }

    public String getMessage() {
        // Returned as stored, so this may be null, unlike AdResult's message getter that maps null
        // to an empty string.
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

    /**
     * Payload of the detail response; its two object fields have no default and need a null check,
     * while the interview list is defaulted on read.
     */
    public static class DataBean {

        private ResumeBean resume;
        /**
         * Integer status with no mapping in this class; absent means 0.
         */
        private int status;
        private TitleBean title;
        private List<String> interview;

        public List<String> getInterview() {
            // New empty list when null, e.g. a response without interviews gives size 0 instead of
            // null.
            return interview == null ? new ArrayList<>() : interview;
        }

        public ResumeBean getResume() {
            // No default: returns null when the response had no resume, so callers check before
            // reading its fields.
            return resume;
        }

        public int getStatus() {
            return status;
        }

        public TitleBean getTitle() {
            // Same as getResume: null when no title block was set.
            return title;
        }

        public void setInterview(List<String> interview) {
            // Stores the list as given, so the caller and this bean share the same list object.
            this.interview = interview;
        }

        public void setResume(ResumeBean resume) {
            this.resume = resume;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Applicant's resume: personal fields, a photo reference and three lists. Its String
         * getters and setters map null to "", and its list getters return a new empty list when
         * the field is null, though the list setters store null as given.
         */
        public static class ResumeBean {

            private int age;
            private String country;
            /**
             * Numeric form kept beside the country text; the two are set separately and nothing
             * here keeps them in step.
             */
            private int countryValue;
            private int customerId;
            private String customerName;
            /**
             * Int flag read as is; the class gives its values no meaning beyond defaulting to 0.
             */
            private int employerAgreeBtn;
            private String hometown;
            private String personalIntroduction;
            private int resumeId;
            private String standardPhoto;
            /**
             * Lists of nested beans, each defaulted on read; order is as received by the setter.
             */
            private List<EducationDtosBean> educationDtos;
            private List<String> expectIndustries;
            private List<ExperienceDtosBean> experienceDtos;

            public int getAge() {
                return age;
            }

            public String getCountry() {
                return country == null ? "" : country;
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

            public int getEmployerAgreeBtn() {
                return employerAgreeBtn;
            }

            public String getHometown() {
                return hometown == null ? "" : hometown;
            }

            public String getPersonalIntroduction() {
                return personalIntroduction == null ? "" : personalIntroduction;
            }

            public int getResumeId() {
                return resumeId;
            }

            public String getStandardPhoto() {
                return standardPhoto == null ? "" : standardPhoto;
            }

            public List<EducationDtosBean> getEducationDtos() {
                // Each call on a null field returns a different new list, so adding entries to the
                // result does not change the resume.
                return educationDtos == null ? new ArrayList<>() : educationDtos;
            }

            public List<String> getExpectIndustries() {
                return expectIndustries == null ? new ArrayList<>() : expectIndustries;
            }

            public List<ExperienceDtosBean> getExperienceDtos() {
                return experienceDtos == null ? new ArrayList<>() : experienceDtos;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setCountry(String country) {
                this.country = country == null ? "" : country;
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

            public void setEmployerAgreeBtn(int employerAgreeBtn) {
                this.employerAgreeBtn = employerAgreeBtn;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown == null ? "" : hometown;
            }

            public void setPersonalIntroduction(String personalIntroduction) {
                this.personalIntroduction = personalIntroduction == null ? "" : personalIntroduction;
            }

            public void setResumeId(int resumeId) {
                this.resumeId = resumeId;
            }

            public void setStandardPhoto(String standardPhoto) {
                this.standardPhoto = standardPhoto == null ? "" : standardPhoto;
            }

            public void setEducationDtos(List<EducationDtosBean> educationDtos) {
                // Unlike the String setters, the list setters have no null check; the getters
                // supply the empty list instead.
                this.educationDtos = educationDtos;
            }

            public void setExpectIndustries(List<String> expectIndustries) {
                this.expectIndustries = expectIndustries;
            }

            public void setExperienceDtos(List<ExperienceDtosBean> experienceDtos) {
                this.experienceDtos = experienceDtos;
            }

            /**
             * One education entry tied to a resume by resumeId; start and end times are kept as
             * unparsed Strings and read as "" when unset.
             */
            public static class EducationDtosBean {

                private int eduId;
                /**
                 * Kept as text; any ordering or date formatting is left to the reader, and an
                 * unset end time reads as "".
                 */
                private String endTime;
                private String major;
                private int resumeId;
                private String school;
                private String startTime;

                public int getEduId() {
                    return eduId;
                }

                public String getEndTime() {
                    return endTime == null ? "" : endTime;
                }

                public String getMajor() {
                    return major == null ? "" : major;
                }

                public int getResumeId() {
                    return resumeId;
                }

                public String getSchool() {
                    return school == null ? "" : school;
                }

                public String getStartTime() {
                    return startTime == null ? "" : startTime;
                }

                public void setEduId(int eduId) {
                    this.eduId = eduId;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime == null ? "" : endTime;
                }

                public void setMajor(String major) {
                    this.major = major == null ? "" : major;
                }

                public void setResumeId(int resumeId) {
                    this.resumeId = resumeId;
                }

                public void setSchool(String school) {
                    this.school = school == null ? "" : school;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime == null ? "" : startTime;
                }
            }

            /**
             * One work experience entry, also linked by resumeId and identified by expId; every
             * String field is null-defaulted in both directions, so a missing company or work type
             * reads as "".
             */
            public static class ExperienceDtosBean {

                private String company;
                private String createTime;
                private String endTime;
                private int expId;
                private int resumeId;
                private String startTime;
                private String updateTime;
                private String workType;

                public String getCompany() {
                    return company == null ? "" : company;
                }

                public String getCreateTime() {
                    return createTime == null ? "" : createTime;
                }

                public String getEndTime() {
                    return endTime == null ? "" : endTime;
                }

                public int getExpId() {
                    return expId;
                }

                public int getResumeId() {
                    return resumeId;
                }

                public String getStartTime() {
                    return startTime == null ? "" : startTime;
                }

                public String getUpdateTime() {
                    return updateTime == null ? "" : updateTime;
                }

                public String getWorkType() {
                    return workType == null ? "" : workType;
                }

                public void setCompany(String company) {
                    this.company = company == null ? "" : company;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime == null ? "" : createTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime == null ? "" : endTime;
                }

                public void setExpId(int expId) {
                    this.expId = expId;
                }

                public void setResumeId(int resumeId) {
                    this.resumeId = resumeId;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime == null ? "" : startTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime == null ? "" : updateTime;
                }

                public void setWorkType(String workType) {
                    this.workType = workType == null ? "" : workType;
                }
            }
        }

        /**
         * Job summary for the application: an id, location, name, an int number, a salary range as
         * two ints and a rest text; Strings default to "" and ints to 0.
         */
        public static class TitleBean {

            private String createTime;
            private int jobId;
            private String jobLocation;
            private String jobName;
            private int number;
            /**
             * Read as a pair with referSalaryMin; each is stored separately and defaults to 0, so
             * an unset range reads as 0 and 0.
             */
            private int referSalaryMax;
            private int referSalaryMin;
            /**
             * Free text defaulted to "" on read and write, like the other String fields here.
             */
            private String rest;

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public int getJobId() {
                return jobId;
            }

            public String getJobLocation() {
                return jobLocation == null ? "" : jobLocation;
            }

            public String getJobName() {
                return jobName == null ? "" : jobName;
            }

            public int getNumber() {
                return number;
            }

            public int getReferSalaryMax() {
                return referSalaryMax;
            }

            public int getReferSalaryMin() {
                return referSalaryMin;
            }

            public String getRest() {
                return rest == null ? "" : rest;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setJobLocation(String jobLocation) {
                this.jobLocation = jobLocation == null ? "" : jobLocation;
            }

            /**
             * Example: setJobName(null) then getJobName() gives "", so a label bound to it shows
             * empty text.
             */
            public void setJobName(String jobName) {
                this.jobName = jobName == null ? "" : jobName;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setReferSalaryMax(int referSalaryMax) {
                this.referSalaryMax = referSalaryMax;
            }

            public void setReferSalaryMin(int referSalaryMin) {
                this.referSalaryMin = referSalaryMin;
            }

            public void setRest(String rest) {
                this.rest = rest == null ? "" : rest;
            }
        }
    }
}
