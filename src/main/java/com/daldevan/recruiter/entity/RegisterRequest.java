/*
 * Groups the inputs of a registration as a mutable bean: an int area code value plus four Strings.
 * The String getters and setters turn null into "", so reading inviteCode, mobile, password or
 * userVerCode gives "" when nothing was supplied.
 */
package com.daldevan.recruiter.entity;

public class RegisterRequest {

    /**
     * Stays 0 until setAreaCodeValue is called, so readers cannot tell an unset value from an
     * explicit 0.
     */
    private int areaCodeValue;
    private String inviteCode;
    private String mobile;
    private String password;
    private String userVerCode;

    public int getAreaCodeValue() {
        return areaCodeValue;
    }

    public String getInviteCode() {
        return inviteCode == null ? "" : inviteCode;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public String getUserVerCode() {
        return userVerCode == null ? "" : userVerCode;
    }

    public void setAreaCodeValue(int areaCodeValue) {
        this.areaCodeValue = areaCodeValue;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode == null ? "" : inviteCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public void setUserVerCode(String userVerCode) {
        this.userVerCode = userVerCode == null ? "" : userVerCode;
    }
}
