/*
 * Holds one page of search results: a code and a message around a DataBean with paging counters
 * and a list of RecordsBean rows. Each row describes a job by id, name, industry, location, salary
 * bounds, count and refresh time. Null strings read as empty, a null records list reads as a fresh
 * empty list, and a null data reads as a fresh DataBean whose counters are all 0. None of the
 * three classes implements Serializable.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public  class WorkerSearchResultBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public DataBean getData() {
        // Returns a new DataBean on every call while data is null, so setters called on it are
        // lost: getData().setTotal(5) followed by getData().getTotal() still gives 0.
        return data==null?new DataBean():data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message==null?"":message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block whose current, pages, size and total are stored as received; pages is not
     * derived, so with total 45 and size 10 it stays whatever setPages stored rather than 5.
     */
    public static class DataBean {

        private int current;
        private int pages;
        private int size;
        private int total;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            // With records null, two calls return two distinct empty lists, and neither is kept.
            return records==null?new ArrayList<>():records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Plain double; rows that never had it set read 0.0.
             */
            private double esScore;
            private String industryName;
            private int jobId;
            private String jobName;
            private String jobWp;
            private String locationName;
            /**
             * Read through isNewJob, and false when never set.
             */
            private boolean newJob;
            private int number;
            /**
             * Kept as text exactly as set; no date parsing happens here.
             */
            private String refreshTime;
            private int rest;
            /**
             * salaryMax and salaryMin are independent ints with no check that the minimum is at
             * most the maximum; when unset, both read 0.
             */
            private int salaryMax;
            private int salaryMin;
            private String sex;

            public double getEsScore() {
                return esScore;
            }

            public String getIndustryName() {
                return industryName==null?"":industryName;
            }

            public int getJobId() {
                return jobId;
            }

            public String getJobName() {
                return jobName==null?"":jobName;
            }

            public String getJobWp() {
                return jobWp==null?"":jobWp;
            }

            public String getLocationName() {
                return locationName==null?"":locationName;
            }

            public int getNumber() {
                return number;
            }

            public String getRefreshTime() {
                return refreshTime==null?"":refreshTime;
            }

            public int getRest() {
                return rest;
            }

            public int getSalaryMax() {
                return salaryMax;
            }

            public int getSalaryMin() {
                return salaryMin;
            }

            public String getSex() {
                return sex==null?"":sex;
            }

            public boolean isNewJob() {
                return newJob;
            }

            public void setEsScore(double esScore) {
                this.esScore = esScore;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName==null?"":industryName;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName==null?"":jobName;
            }

            public void setJobWp(String jobWp) {
                this.jobWp = jobWp==null?"":jobWp;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName==null?"":locationName;
            }

            public void setNewJob(boolean newJob) {
                this.newJob = newJob;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setRefreshTime(String refreshTime) {
                this.refreshTime = refreshTime==null?"":refreshTime;
            }

            public void setRest(int rest) {
                this.rest = rest;
            }

            public void setSalaryMax(int salaryMax) {
                this.salaryMax = salaryMax;
            }

            public void setSalaryMin(int salaryMin) {
                this.salaryMin = salaryMin;
            }

            public void setSex(String sex) {
                this.sex = sex==null?"":sex;
            }
        }
    }
}
