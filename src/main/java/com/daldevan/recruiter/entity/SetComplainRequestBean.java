/*
 * Carries the fields of a complaint request: an int type, text content, and the id and name of the
 * complainant.
 */
package com.daldevan.recruiter.entity;

public class SetComplainRequestBean {

    private int complainType;
    private String content;
    private int theComplainantId;
    private String theComplainantName;

    public int getComplainType() {
        return complainType;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getTheComplainantId() {
        return theComplainantId;
    }

    public String getTheComplainantName() {
        // Unlike content, the name is not normalized, so this returns null when it was never set
        // or was set to null.
        return theComplainantName;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setTheComplainantId(int theComplainantId) {
        this.theComplainantId = theComplainantId;
    }

    public void setTheComplainantName(String theComplainantName) {
        this.theComplainantName = theComplainantName;
    }
}
