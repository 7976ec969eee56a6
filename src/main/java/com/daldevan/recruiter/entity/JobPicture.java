/*
 * Holds one picture record for a job: an annex URL plus integer id, job id, sync id and type, each
 * read and written through a plain getter and setter. It implements Serializable, so instances can
 * go through standard Java object serialization.
 */
package com.daldevan.recruiter.entity;

import java.io.Serializable;

public class JobPicture implements Serializable {

    /**
     * The getter and the setter both map null to an empty string, so getAnnexUrl never returns
     * null, even before setAnnexUrl is called.
     */
    private String annexUrl;
    private int id;
    private int jobId;
    private int syncId;
    private int type;

    public String getAnnexUrl() {
        return annexUrl == null ? "" : annexUrl;
    }

    public int getId() {
        return id;
    }

    public int getJobId() {
        return jobId;
    }

    public int getSyncId() {
        return syncId;
    }

    public int getType() {
        return type;
    }

    public void setAnnexUrl(String annexUrl) {
        this.annexUrl = annexUrl == null ? "" : annexUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setSyncId(int syncId) {
        this.syncId = syncId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
