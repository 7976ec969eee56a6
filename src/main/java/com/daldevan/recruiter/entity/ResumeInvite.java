/*
 * Holds one invitation entry tying a resume id to a job id, with the job's name, a count, a salary
 * range, rest text, subway names and two status fields, as a serializable bean. The String getters
 * and setters turn null into "". The int fields read 0 until their setter runs.
 */
package com.daldevan.recruiter.entity;

import java.io.Serializable;

public class ResumeInvite implements Serializable {

    private String createTime;
    private int inviteId;
    /**
     * inviteStatus is held as text while resumeStatus is an int. The two are set independently,
     * and neither setter touches the other.
     */
    private String inviteStatus;
    private int jobId;
    private String jobName;
    private int jobNumber;
    /**
     * referSalaryMax and referSalaryMin are unchecked against each other. For example,
     * setReferSalaryMin(5000) on a fresh bean leaves getReferSalaryMax() at 0, so readers see min
     * 5000 and max 0.
     */
    private int referSalaryMax;
    private int referSalaryMin;
    private String rest;
    private int resumeId;
    private int resumeStatus;
    private String subwayNames;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getInviteId() {
        return inviteId;
    }

    public String getInviteStatus() {
        return inviteStatus == null ? "" : inviteStatus;
    }

    public int getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName == null ? "" : jobName;
    }

    public int getJobNumber() {
        return jobNumber;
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

    public int getResumeId() {
        return resumeId;
    }

    public int getResumeStatus() {
        return resumeStatus;
    }

    /**
     * Returns the stored text as one value. Nothing here splits it into separate names.
     */
    public String getSubwayNames() {
        return subwayNames == null ? "" : subwayNames;
    }

    /**
     * A null argument is stored as "", so getCreateTime() after setCreateTime(null) returns ""
     * just as it does on a fresh bean.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus == null ? "" : inviteStatus;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName == null ? "" : jobName;
    }

    public void setJobNumber(int jobNumber) {
        this.jobNumber = jobNumber;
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

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setResumeStatus(int resumeStatus) {
        this.resumeStatus = resumeStatus;
    }

    public void setSubwayNames(String subwayNames) {
        this.subwayNames = subwayNames == null ? "" : subwayNames;
    }
}
