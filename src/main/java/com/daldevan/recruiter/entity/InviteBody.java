/*
 * Carries a customer id and a job id as plain ints, which read as 0 until their setters are
 * called.
 */
package com.daldevan.recruiter.entity;

public class InviteBody {
    private int customerId;
    private int jobId;

    public int getCustomerId() {
        return customerId;
    }

    public int getJobId() {
        return jobId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
