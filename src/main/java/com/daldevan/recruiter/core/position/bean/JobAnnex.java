/*
 * Holds one attachment of a job: ids, a numeric type, a URL string, and a byte array with an isUrl
 * flag. JobDetailsImageAdapter treats type 1 as a video.
 */
package com.daldevan.recruiter.core.position.bean;

import java.io.Serializable;

public class JobAnnex implements Serializable {
    private int id;
    private int jobId;
    private int type;
    private byte[] url;
    private String annexUrl;
    private boolean isUrl = false;

    public JobAnnex() {
        this.url = null;
        this.isUrl = false;
    }

    public void setIsUrl(boolean isUrl) {
        this.isUrl = isUrl;
    }


    public int getId() {
        return id;
    }

    public int getJobId() {
        return jobId;
    }

    public int getType() {
        return type;
    }

    public byte[] getUrl() {
        return url;
    }

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(byte[] url) {
        this.url = url;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" when no URL is set, and the setter also stores "" for null, so callers can append
     * query text without a null check.
     */
    public String getAnnexUrl() {
        return annexUrl == null ? "" : annexUrl ;
    }

    public void setAnnexUrl(String annexUrl) {
        this.annexUrl = annexUrl == null ? "" : annexUrl ;
    }
}
