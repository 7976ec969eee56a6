package com.daldevan.recruiter.entity;

/**
 * One chat identity: tokenType is the chat user id, with the name and portrait shown for it.
 */
public class GsImRongTokenDto {

    private String tokenType;
    private String userName;
    private String userPortrait;

    public String getTokenType() {
        return tokenType == null ? "" : tokenType;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getUserPortrait() {
        return userPortrait == null ? "" : userPortrait;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }
}
