/*
 * Request body for a password change, carrying a mobile number with numeric area code and country
 * values, two ids, a language, an invite code, a password and a verification code.
 */
package com.daldevan.recruiter.entity;

public class ChangePasswordRequestBean {

    /**
     * Ints have no null form; unset values stay 0.
     */
    private int areaCodeValue;
    private int countryValue;
    private int customerId;
    private String inviteCode;
    private String language;
    private String mobile;
    /**
     * Held as a plain String; getter and setter turn null into "", so an unset password reads as
     * an empty string.
     */
    private String password;
    private int userId;
    /**
     * Like the other Strings here, defaulted to "" both when set and when read.
     */
    private String userVerCode;

    public int getAreaCodeValue() {
        return areaCodeValue;
    }

    public int getCountryValue() {
        return countryValue;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getInviteCode() {
        return inviteCode == null ? "" : inviteCode;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserVerCode() {
        return userVerCode == null ? "" : userVerCode;
    }

    public void setAreaCodeValue(int areaCodeValue) {
        this.areaCodeValue = areaCodeValue;
    }

    public void setCountryValue(int countryValue) {
        this.countryValue = countryValue;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode == null ? "" : inviteCode;
    }

    public void setLanguage(String language) {
        this.language = language == null ? "" : language;
    }

    /**
     * Example: setMobile(null) stores "", and getMobile() then returns "" rather than null.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserVerCode(String userVerCode) {
        this.userVerCode = userVerCode == null ? "" : userVerCode;
    }

}
