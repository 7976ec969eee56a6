/*
 * Holds the result of a login: access and refresh token strings, a token type, a scope, a jti
 * string, an expires_in count, and the user's id and name. Every String getter and setter maps
 * null to an empty string, so callers that read a token before one is set get "" instead of null.
 * The two int fields read as 0 when unset.
 */
package com.daldevan.recruiter.entity;

public class LoginResultBean {

    private String access_token;
    /**
     * expires_in is kept as the raw int it was set to, with no unit conversion or reference time.
     * Any absolute expiry moment has to be worked out by the caller.
     */
    private int expires_in;
    private String jti;
    private String refresh_token;
    private String scope;
    private String token_type;
    private int userId;
    private String userName;

    public String getAccess_token() {
        return access_token == null ? "" : access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getJti() {
        return jti == null ? "" : jti;
    }

    public String getRefresh_token() {
        return refresh_token == null ? "" : refresh_token;
    }

    public String getScope() {
        return scope == null ? "" : scope;
    }

    public String getToken_type() {
        return token_type == null ? "" : token_type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token == null ? "" : access_token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setJti(String jti) {
        this.jti = jti == null ? "" : jti;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token == null ? "" : refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope == null ? "" : scope;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type == null ? "" : token_type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }
}
