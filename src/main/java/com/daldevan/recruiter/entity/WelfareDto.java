/*
 * Links one welfare item to a job through two int ids and a name; the name reads back as an empty
 * string when null, and the ids read 0 when unset.
 */
package com.daldevan.recruiter.entity;

/**
 * 福利
 */

public class WelfareDto {
    private int jobId;
    private int welfareId;
    private String welfareName;

    public int getJobId() {
        return jobId;
    }

    public int getWelfareId() {
        return welfareId;
    }

    public String getWelfareName() {
        return welfareName == null ? "" : welfareName;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setWelfareId(int welfareId) {
        this.welfareId = welfareId;
    }

    public void setWelfareName(String welfareName) {
        this.welfareName = welfareName == null ? "" : welfareName;
    }
}
