/*
 * Holds one publish or draft record: a draft string with its draftId, createTime, status and type,
 * plus companyId, jobId, partnerOrgId, recruiterId and dwUserId. Only createTime and draft are
 * null-guarded; the remaining fields are ints.
 */
package com.daldevan.recruiter.entity;

public class PublishEntity {

    /**
     * Each int id reads as 0 until set, so these getters alone cannot tell an unset id from a real
     * id of 0.
     */
    private int companyId;
    private String createTime;
    private String draft;
    private int draftId;
    private int dwUserId;
    private int jobId;
    private int partnerOrgId;
    private int recruiterId;
    /**
     * status and type are raw ints with no range checks, so any value passed to their setters is
     * kept as is.
     */
    private int status;
    private int type;

    public int getCompanyId() {
        return companyId;
    }

    /**
     * The getters and setters for createTime and draft map null to an empty string, so an unset
     * draft reads as "" and never as null.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDraft() {
        return draft == null ? "" : draft;
    }

    public int getDraftId() {
        return draftId;
    }

    public int getDwUserId() {
        return dwUserId;
    }

    public int getJobId() {
        return jobId;
    }

    public int getPartnerOrgId() {
        return partnerOrgId;
    }

    public int getRecruiterId() {
        return recruiterId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setDraft(String draft) {
        this.draft = draft == null ? "" : draft;
    }

    public void setDraftId(int draftId) {
        this.draftId = draftId;
    }

    public void setDwUserId(int dwUserId) {
        this.dwUserId = dwUserId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setPartnerOrgId(int partnerOrgId) {
        this.partnerOrgId = partnerOrgId;
    }

    public void setRecruiterId(int recruiterId) {
        this.recruiterId = recruiterId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
