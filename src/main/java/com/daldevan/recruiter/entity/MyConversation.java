/*
 * Wraps an io.rong.imlib Conversation together with display data for it: an alias, a user name, a
 * portrait URL and content text. Every String field reads as "" rather than null.
 */
package com.daldevan.recruiter.entity;

import io.rong.imlib.model.Conversation;

public class MyConversation {
    private String alias;
    private Conversation conversation;
    private String content;
    private String userName;
    private String userPortrait;

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public Conversation getConversation() {
        return conversation;
    }

    /**
     * Prefers a non-empty alias and otherwise falls back to the stored user name, or to "" if that
     * is null. For example, alias "" with userName "abc" yields "abc", and alias "xyz" yields
     * "xyz" whatever the name. Because setAlias maps null to "", an alias set to null also falls
     * back.
     */
    public String getUserName() {
        String userName = "";
        if (alias != null && !"".equals(alias)) {
            userName = alias;
        } else if (this.userName != null) {
            userName = this.userName;
        }
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait == null ? "" : userPortrait;
    }

    public void setAlias(String alias) {
        this.alias = alias == null ? "" : alias;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait == null ? "" : userPortrait;
    }
}
