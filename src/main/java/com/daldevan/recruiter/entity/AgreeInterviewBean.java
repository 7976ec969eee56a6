/*
 * Carries a resume id paired with an integer status, both defaulting to 0, with plain getters and
 * setters.
 */
package com.daldevan.recruiter.entity;

public class AgreeInterviewBean {

    private int resumeId;
    private int status;

    public int getResumeId() {
        return resumeId;
    }

    public int getStatus() {
        return status;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
