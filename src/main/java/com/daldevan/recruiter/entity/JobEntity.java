/*
 * Holds one job's fields: salary and age ranges, ids, status ints, text fields and three lists of
 * related records. The class is Serializable, so instances can be written with Java serialization.
 * Every String getter except getRest returns "" for a null field, and every String setter stores
 * "" in place of null. The three List getters return a new empty ArrayList when their field is
 * null, without storing it. Int and boolean fields have no range or consistency checks and default
 * to 0 or false.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.core.position.bean.JobAnnex;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Job record. It implements Serializable, so JobAnnex, WelfareDto and SubwayDto must be
 * serializable as well. Otherwise Java serialization of a JobEntity whose lists hold elements
 * throws NotSerializableException.
 */
public class JobEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
     * removing or retyping members changes it, and previously serialized instances then fail to
     * deserialize with InvalidClassException.
     */
    private String adviser;
    /**
     * ageMax and ageMin are independent ints, with no check that min is at most max; both read as
     * 0 when unset.
     */
    private int ageMax;
    private int ageMin;
    private String agentPropertyName;
    private String annexUrl;
    private String chName;
    private int collection;
    private String companyName;
    private String createTime;
    /**
     * Ids here are plain ints, so an unset id reads as 0, the same as an id whose value is 0.
     */
    private int customerId;
    private String enName;
    /**
     * The setters store lists as given, so this entity and the caller share the same list object;
     * later changes through either side are seen by both.
     */
    private List<JobAnnex> gsJobAnnexDtoList;
    private List<WelfareDto> gsJobWelfareDtoList;
    /**
     * Defaults to false when never set.
     */
    private boolean handle;
    private String industryName;
    private String jobChName;
    private int jobId;
    private String jobLocation;
    private String jobName;
    private String jobText;
    private int jobType;
    private String jobWp;
    private int languageType;
    private String locationName;
    private String logo;
    private int needAgree;
    private int number;
    private int orderId;
    private int redDot;
    /**
     * Kept apart from referSalaryMin and referSalaryMax; none of these values is derived from the
     * others.
     */
    private String referSalary;
    private int referSalaryMax;
    private int referSalaryMin;
    private String refreshTime;
    private String rest;
    private int resumeId;
    private int resumeMark;
    /**
     * salaryMax and salaryMin are stored independently of each other and of referSalaryMin and
     * referSalaryMax, with no ordering check.
     */
    private int salaryMax;
    private int salaryMin;
    /**
     * The sex text and sexValue int are set separately, and nothing keeps them consistent.
     */
    private String sex;
    private int sexValue;
    /**
     * status and statusValue are separate ints that this class never relates to each other.
     */
    private int status;
    private int statusValue;
    /**
     * The subway list and subwayName are stored independently; setting one leaves the other
     * unchanged.
     */
    private List<SubwayDto> subwayDtoList;
    private String subwayName;
    private String timeDiff;
    private String userName;

    public String getAdviser() {
        return adviser == null ? "" : adviser;
    }

    /**
     * Replaces null with "", as every String setter in this class does, so a String field set
     * through its setter is never null.
     */
    public void setAdviser(String adviser) {
        if (adviser == null) {
            adviser = "";
        }
        this.adviser = adviser;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public String getAgentPropertyName() {
        return agentPropertyName == null ? "" : agentPropertyName;
    }

    public void setAgentPropertyName(String agentPropertyName) {
        if (agentPropertyName == null) {
            agentPropertyName = "";
        }
        this.agentPropertyName = agentPropertyName;
    }

    public String getAnnexUrl() {
        return annexUrl == null ? "" : annexUrl;
    }

    public void setAnnexUrl(String annexUrl) {
        if (annexUrl == null) {
            annexUrl = "";
        }
        this.annexUrl = annexUrl;
    }

    public String getChName() {
        return chName == null ? "" : chName;
    }

    public void setChName(String chName) {
        if (chName == null) {
            chName = "";
        }
        this.chName = chName;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        if (companyName == null) {
            companyName = "";
        }
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        if (createTime == null) {
            createTime = "";
        }
        this.createTime = createTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getEnName() {
        return enName == null ? "" : enName;
    }

    public void setEnName(String enName) {
        if (enName == null) {
            enName = "";
        }
        this.enName = enName;
    }

    /**
     * A null field yields a new ArrayList on each call, so adding to it changes nothing in this
     * entity; use setGsJobAnnexDtoList to attach a list.
     */
    public List<JobAnnex> getGsJobAnnexDtoList() {
        return gsJobAnnexDtoList == null ? new ArrayList<>() : gsJobAnnexDtoList;
    }

    public void setGsJobAnnexDtoList(List<JobAnnex> gsJobAnnexDtoList) {
        this.gsJobAnnexDtoList = gsJobAnnexDtoList;
    }

    /**
     * Same rule as the annex list: a null field gives a fresh, unstored empty list.
     */
    public List<WelfareDto> getGsJobWelfareDtoList() {
        return gsJobWelfareDtoList == null ? new ArrayList<>() : gsJobWelfareDtoList;
    }

    public void setGsJobWelfareDtoList(List<WelfareDto> gsJobWelfareDtoList) {
        this.gsJobWelfareDtoList = gsJobWelfareDtoList;
    }

    public boolean isHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }

    public String getIndustryName() {
        return industryName == null ? "" : industryName;
    }

    public void setIndustryName(String industryName) {
        if (industryName == null) {
            industryName = "";
        }
        this.industryName = industryName;
    }

    public String getJobChName() {
        return jobChName == null ? "" : jobChName;
    }

    public void setJobChName(String jobChName) {
        if (jobChName == null) {
            jobChName = "";
        }
        this.jobChName = jobChName;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public String getJobLocation() {
        return jobLocation == null ? "" : jobLocation;
    }

    public void setJobLocation(String jobLocation) {
        if (jobLocation == null) {
            jobLocation = "";
        }
        this.jobLocation = jobLocation;
    }

    public String getJobName() {
        return jobName == null ? "" : jobName;
    }

    public void setJobName(String jobName) {
        if (jobName == null) {
            jobName = "";
        }
        this.jobName = jobName;
    }

    public String getJobText() {
        return jobText == null ? "" : jobText;
    }

    public void setJobText(String jobText) {
        if (jobText == null) {
            jobText = "";
        }
        this.jobText = jobText;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getJobWp() {
        return jobWp == null ? "" : jobWp;
    }

    public void setJobWp(String jobWp) {
        if (jobWp == null) {
            jobWp = "";
        }
        this.jobWp = jobWp;
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    public String getLocationName() {
        return locationName == null ? "" : locationName;
    }

    public void setLocationName(String locationName) {
        if (locationName == null) {
            locationName = "";
        }
        this.locationName = locationName;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public void setLogo(String logo) {
        if (logo == null) {
            logo = "";
        }
        this.logo = logo;
    }

    public int getNeedAgree() {
        return needAgree;
    }

    public void setNeedAgree(int needAgree) {
        this.needAgree = needAgree;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getRedDot() {
        return redDot;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public String getReferSalary() {
        return referSalary == null ? "" : referSalary;
    }

    public void setReferSalary(String referSalary) {
        if (referSalary == null) {
            referSalary = "";
        }
        this.referSalary = referSalary;
    }

    public int getReferSalaryMax() {
        return referSalaryMax;
    }

    public void setReferSalaryMax(int referSalaryMax) {
        this.referSalaryMax = referSalaryMax;
    }

    public int getReferSalaryMin() {
        return referSalaryMin;
    }

    public void setReferSalaryMin(int referSalaryMin) {
        this.referSalaryMin = referSalaryMin;
    }

    public String getRefreshTime() {
        return refreshTime == null ? "" : refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        if (refreshTime == null) {
            refreshTime = "";
        }
        this.refreshTime = refreshTime;
    }

    /**
     * Returns "0" only when rest was never set, because setRest stores "" for null. For example,
     * after setRest(null) this returns "", not "0".
     */
    public String getRest() {
        return rest == null ? "0" : rest;
    }

    public void setRest(String rest) {
        if (rest == null) {
            rest = "";
        }
        this.rest = rest;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getResumeMark() {
        return resumeMark;
    }

    public void setResumeMark(int resumeMark) {
        this.resumeMark = resumeMark;
    }

    public int getSalaryMax() {
        return salaryMax;
    }

    public void setSalaryMax(int salaryMax) {
        this.salaryMax = salaryMax;
    }

    public int getSalaryMin() {
        return salaryMin;
    }

    public void setSalaryMin(int salaryMin) {
        this.salaryMin = salaryMin;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        if (sex == null) {
            sex = "";
        }
        this.sex = sex;
    }

    public int getSexValue() {
        return sexValue;
    }

    public void setSexValue(int sexValue) {
        this.sexValue = sexValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }

    /**
     * A null field gives a new empty list that is not stored.
     */
    public List<SubwayDto> getSubwayDtoList() {
        return subwayDtoList == null ? new ArrayList<>() : subwayDtoList;
    }

    public void setSubwayDtoList(List<SubwayDto> subwayDtoList) {
        this.subwayDtoList = subwayDtoList;
    }

    public String getSubwayName() {
        return subwayName == null ? "" : subwayName;
    }

    public void setSubwayName(String subwayName) {
        if (subwayName == null) {
            subwayName = "";
        }
        this.subwayName = subwayName;
    }

    public String getTimeDiff() {
        return timeDiff == null ? "" : timeDiff;
    }

    public void setTimeDiff(String timeDiff) {
        if (timeDiff == null) {
            timeDiff = "";
        }
        this.timeDiff = timeDiff;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        if (userName == null) {
            userName = "";
        }
        this.userName = userName;
    }
}
