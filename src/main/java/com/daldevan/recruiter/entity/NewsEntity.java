/*
 * Holds one message record. It has ch and en title and content variants next to a plain title and
 * content, createTime, updateTime and pushTime strings, and ids for the app message, job, party,
 * resume and user. It also has a jumpType and jumpParam pair, a read flag, and the integer fields
 * createType, msgType, redDot, scope and statusValue. Only jumpParam, timeDiff and userName are
 * null-guarded; every other String getter returns whatever was stored, null included.
 */
package com.daldevan.recruiter.entity;

public class NewsEntity {

    private String chContent;
    private String chTitle;
    private String enContent;
    private String enTitle;
    private String content;
    private String createTime;
    private int createType;
    private String title;
    private String updateTime;
    private int appMessageId;
    private int jobId;
    private String jumpParam;
    private String jumpType;
    private int msgType;
    private int partyId;
    private String pushTime;
    /**
     * A primitive boolean, so it stays false until setRead(true) is called. Its getter follows the
     * isRead naming used for booleans.
     */
    private boolean read;
    /**
     * redDot is an int rather than a boolean. It defaults to 0, and whatever non-zero values mean
     * is left to the callers that set and read it.
     */
    private int redDot;
    private int resumeId;
    private int scope;
    private int statusValue;
    private String timeDiff;
    private int userId;
    private String userName;

    public int getAppMessageId() {
        return appMessageId;
    }

    /**
     * The ch and en title and content getters return the stored value unchanged, so each may be
     * null when never set.
     */
    public String getChContent() {
        return chContent;
    }

    public String getChTitle() {
        return chTitle;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateType() {
        return createType;
    }

    public String getEnContent() {
        return enContent;
    }

    public String getEnTitle() {
        return enTitle;
    }

    public int getJobId() {
        return jobId;
    }

    /**
     * Null maps to "" here, so callers can parse or compare jumpParam without a null check.
     */
    public String getJumpParam() {
        return jumpParam == null ? "" : jumpParam;
    }

    /**
     * Unlike jumpParam, jumpType returns null when unset, so comparisons on it need a null-safe
     * form such as "x".equals(getJumpType()).
     */
    public String getJumpType() {
        return jumpType;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getPartyId() {
        return partyId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public boolean isRead() {
        return read;
    }

    public int getRedDot() {
        return redDot;
    }

    public int getResumeId() {
        return resumeId;
    }

    public int getScope() {
        return scope;
    }

    public int getStatusValue() {
        return statusValue;
    }

    /**
     * timeDiff is read back as "" rather than null when missing, in both the getter and
     * setTimeDiff.
     */
    public String getTimeDiff() {
        return timeDiff == null ? "" : timeDiff;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setAppMessageId(int appMessageId) {
        this.appMessageId = appMessageId;
    }

    public void setChContent(String chContent) {
        this.chContent = chContent;
    }

    public void setChTitle(String chTitle) {
        this.chTitle = chTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setEnContent(String enContent) {
        this.enContent = enContent;
    }

    public void setEnTitle(String enTitle) {
        this.enTitle = enTitle;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam == null ? "" : jumpParam;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff == null ? "" : timeDiff;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }
}
