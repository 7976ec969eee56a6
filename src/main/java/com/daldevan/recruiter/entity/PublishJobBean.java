/*
 * Carries the fields of one job posting as a serializable bean whose int fields start at 0 and
 * whose String and List fields start as null until a setter runs. Each String getter and setter
 * maps null to "", so a reader never sees null text, and a setter given null stores "" rather than
 * clearing the field. The three List getters return a new empty ArrayList while their field is
 * null, but the List setters store whatever reference they receive, null included. Nothing here
 * checks values against each other or against a range.
 */
package com.daldevan.recruiter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance also writes its three lists, so their elements, JobPicture entries
 * included, must themselves be serializable for the write to succeed.
 */
public class PublishJobBean implements Serializable {

    /**
     * ageMin and ageMax are set independently and no ordering between them is checked. A bean
     * built without either setter reports 0 for both.
     */
    private int ageMax;
    private int ageMin;
    private int companyId;
    private String createTime;
    private int createUser;
    private int employerArchiveId;
    /**
     * The setter keeps this reference as given. The getter substitutes an empty list only when the
     * field is null, not when the stored list is empty.
     */
    private List<JobPicture> gsJobAnnexDtoList;
    private List<String> industryList;
    private String jobChName;
    private String jobChText;
    private String jobCode;
    private String jobEnName;
    private String jobEnText;
    private String locationIds;
    private int number;
    private int partnerOrgId;
    private String rest;
    private String salary;
    private int sexValue;
    private int syncId;
    private int syncStatus;
    private int type;
    private String updateTime;
    private List<Integer> welfareList;

    public int getAgeMax() {
        return ageMax;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public int getEmployerArchiveId() {
        return employerArchiveId;
    }

    /**
     * While the field is null, each call builds a separate empty ArrayList that is never stored,
     * so adding to it changes nothing. For example, getGsJobAnnexDtoList().add(p) on a fresh bean
     * leaves the next call still returning size 0. Once a list has been set, the same list object
     * comes back, and changes made through it are visible in the bean.
     */
    public List<JobPicture> getGsJobAnnexDtoList() {
        return gsJobAnnexDtoList == null ? new ArrayList<>() : gsJobAnnexDtoList;
    }

    public List<String> getIndustryList() {
        return industryList == null ? new ArrayList<>() : industryList;
    }

    public String getJobChName() {
        return jobChName == null ? "" : jobChName;
    }

    public String getJobChText() {
        return jobChText == null ? "" : jobChText;
    }

    public String getJobCode() {
        return jobCode == null ? "" : jobCode;
    }

    public String getJobEnName() {
        return jobEnName == null ? "" : jobEnName;
    }

    public String getJobEnText() {
        return jobEnText == null ? "" : jobEnText;
    }

    public String getLocationIds() {
        return locationIds == null ? "" : locationIds;
    }

    public int getNumber() {
        return number;
    }

    public int getPartnerOrgId() {
        return partnerOrgId;
    }

    public String getRest() {
        return rest == null ? "" : rest;
    }

    public String getSalary() {
        return salary == null ? "" : salary;
    }

    public int getSexValue() {
        return sexValue;
    }

    public int getSyncId() {
        return syncId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public List<Integer> getWelfareList() {
        return welfareList == null ? new ArrayList<>() : welfareList;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * A null argument is stored as "". After setCreateTime(null), both the field and
     * getCreateTime() give "", the same result as a bean whose createTime was never set.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setEmployerArchiveId(int employerArchiveId) {
        this.employerArchiveId = employerArchiveId;
    }

    /**
     * Unlike the String setters, this one does no null substitution. Passing null returns the
     * field to the state in which the getter answers with a fresh empty list.
     */
    public void setGsJobAnnexDtoList(List<JobPicture> gsJobAnnexDtoList) {
        this.gsJobAnnexDtoList = gsJobAnnexDtoList;
    }

    public void setIndustryList(List<String> industryList) {
        this.industryList = industryList;
    }

    public void setJobChName(String jobChName) {
        this.jobChName = jobChName == null ? "" : jobChName;
    }

    public void setJobChText(String jobChText) {
        this.jobChText = jobChText == null ? "" : jobChText;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode == null ? "" : jobCode;
    }

    public void setJobEnName(String jobEnName) {
        this.jobEnName = jobEnName == null ? "" : jobEnName;
    }

    public void setJobEnText(String jobEnText) {
        this.jobEnText = jobEnText == null ? "" : jobEnText;
    }

    public void setLocationIds(String locationIds) {
        this.locationIds = locationIds == null ? "" : locationIds;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPartnerOrgId(int partnerOrgId) {
        this.partnerOrgId = partnerOrgId;
    }

    public void setRest(String rest) {
        this.rest = rest == null ? "" : rest;
    }

    public void setSalary(String salary) {
        this.salary = salary == null ? "" : salary;
    }

    public void setSexValue(int sexValue) {
        this.sexValue = sexValue;
    }

    public void setSyncId(int syncId) {
        this.syncId = syncId;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public void setWelfareList(List<Integer> welfareList) {
        this.welfareList = welfareList;
    }
}
