/*
 * Carries one job position as received and shown by the position adapters. It holds identifiers,
 * names, salary data, times, location and subway info, attachment and welfare lists, and
 * per-status resume counts in the nested ResumeCount. Its String getters and setters turn null
 * into "", and its list getters return a new empty list when nothing is stored, so binding code
 * can skip null checks. Fields are declared in several places; methods may use fields declared
 * below them.
 */
package com.daldevan.recruiter.core.position.bean;

import com.daldevan.recruiter.entity.WelfareDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobPosition implements Serializable {

    /**
     * Sent as the jobId extra when PositionAdapter opens the application records screen.
     */
    private int jobId;
    private int customerId;
    private String jobName;
    private String jobChName;
    private int jobType;
    private int languageType;
    private String chName;
    /**
     * Free-text salary that PositionAdapter's tab 2 shows as-is, unlike the int range in
     * referSalaryMin and referSalaryMax used by the other tabs.
     */
    private String referSalary;
    private String rest;
    private int status;
    /**
     * Formatted with DateUtils.formatIsoDate in PositionAdapter's tab 2; the getter yields "" when
     * unset.
     */
    private String updateTime;
    private String timeDiff;
    private String userName;
    private String industryName;
    private String createTime;
    private String enName;
    private String adviser;
    private int needAgree;
    private String logo;
    private String companyName;
    private String jobWp;
    private String jobText;
    private String jobLocation;
    private String locationName;
    /**
     * Shown as the address line in PositionAdapter.
     */
    private String subwayName;
    private String annexUrl;

    /**
     * Stores "" instead of null, so reads of this field through the getter come back non-null.
     */
    public void setAgentPropertyName(String agentPropertyName) {
        this.agentPropertyName = agentPropertyName == null ? "" : agentPropertyName;
    }

    public String getAgentPropertyName() {
        return agentPropertyName == null ? "" : agentPropertyName;
    }

    /**
     * Declared after its accessors; field order has no effect on them.
     */
    private String agentPropertyName;


    /**
     * Can stay null until getGsResumeCountDto fills it lazily.
     */
    private ResumeCount gsResumeCountDto;

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName == null ? "" : industryName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation == null ? "" : jobLocation;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName == null ? "" : jobName;
    }

    /**
     * Both int bounds default to 0, so an unset range prints as "0-0" in the adapters.
     */
    public void setReferSalaryMax(int referSalaryMax) {
        this.referSalaryMax = referSalaryMax;
    }

    public void setReferSalaryMin(int referSalaryMin) {
        this.referSalaryMin = referSalaryMin;
    }

    public void setGsResumeCountDto(ResumeCount gsResumeCountDto) {
        this.gsResumeCountDto = gsResumeCountDto;
    }

    public int getNumber() {
        return number;
    }

    /**
     * orderId and redDot are plain ints, so 0 means both "unset" and a real zero; the class cannot
     * tell these apart.
     */
    public int getOrderId() {
        return orderId;
    }

    public int getRedDot() {
        return redDot;
    }

    /**
     * With no salary text, tab 2 shows only the unit string.
     */
    public String getReferSalary() {
        return referSalary == null ? "" : referSalary;
    }

    public int getReferSalaryMax() {
        return referSalaryMax;
    }

    public int getReferSalaryMin() {
        return referSalaryMin;
    }

    /**
     * When unset, "" is what PositionAdapter passes to DateUtils.formatIsoDate.
     */
    public String getRefreshTime() {
        return refreshTime == null ? "" : refreshTime;
    }

    public String getRest() {
        return rest == null ? "" : rest;
    }

    public void setRest(String rest) {
        this.rest = rest == null ? "" : rest;
    }

    public int getResumeId() {
        return resumeId;
    }

    public int getResumeMark() {
        return resumeMark;
    }

    public int getSalaryMax() {
        return salaryMax;
    }

    public int getSalaryMin() {
        return salaryMin;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    /**
     * sex (a String) and sexValue (an int) are set independently; nothing here keeps them in step.
     */
    public int getSexValue() {
        return sexValue;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusValue() {
        return statusValue;
    }

    /**
     * The empty list returned when nothing is stored is not kept, so adding to it does not change
     * this object; use setSubwayDtoList instead.
     */
    public List<SubwayInfo> getSubwayDtoList() {
        return subwayDtoList == null ? new ArrayList<>() : subwayDtoList;
    }

    public String getSubwayName() {
        return subwayName == null ? "" : subwayName;
    }

    public int getSyncId() {
        return syncId;
    }

    public void setSyncId(int syncId) {
        this.syncId = syncId;
    }

    public String getTimeDiff() {
        return timeDiff == null ? "" : timeDiff;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public boolean isHandle() {
        return handle;
    }

    /**
     * The int fields below default to 0 when no value is set and are never normalised.
     */
    private int orderId;
    private int redDot;



    /**
     * salaryMin and salaryMax are separate from the referSalary fields the adapters display.
     */
    private int salaryMin;
    private int salaryMax;
    private int syncId;
    private int referSalaryMin;
    private int referSalaryMax;
    private int number;
    private int ageMin;
    private String sex;
    private int sexValue;
    private int typeValue;
    private int statusValue;
    private int resumeId;
    /**
     * Read through isHandle rather than a get accessor.
     */
    private boolean handle;
    private int collection;

    public int getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public String getAnnexUrl() {
        return annexUrl == null ? "" : annexUrl;
    }

    public void setAnnexUrl(String annexUrl) {
        this.annexUrl = annexUrl == null ? "" : annexUrl;
    }

    public String getChName() {
        return chName == null ? "" : chName;
    }

    public void setChName(String chName) {
        this.chName = chName == null ? "" : chName;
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
        this.companyName = companyName == null ? "" : companyName;
    }

    public String getJobChName() {
        return jobChName == null ? "" : jobChName;
    }

    public void setJobChName(String jobChName) {
        this.jobChName = jobChName == null ? "" : jobChName;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }


    private int resumeMark;


    /**
     * These lists may be null: their getters substitute empty lists, while the matching setters
     * store whatever they receive, null included.
     */
    private List<JobAnnex> gsJobAnnexDtoList;
    private List<WelfareDto> gsJobWelfareDtoList;
    private List<SubwayInfo> subwayDtoList;

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setEnName(String enName) {
        this.enName = enName == null ? "" : enName;
    }

    public String getEnName() {
        return enName == null ? "" : enName;
    }


    public List<JobAnnex> getGsJobAnnexDtoList() {
        return gsJobAnnexDtoList == null ? new ArrayList<>() : gsJobAnnexDtoList;
    }

    /**
     * SearchPositionAdapter passes this straight into a BenefitAdapter per row, so a missing list
     * shows no labels.
     */
    public List<WelfareDto> getGsJobWelfareDtoList() {
        return gsJobWelfareDtoList == null ? new ArrayList<>() : gsJobWelfareDtoList;
    }

    public void setResumeMark(int resumeMark) {
        this.resumeMark = resumeMark;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime == null ? "" : refreshTime;
    }

    public void setSexValue(int sexValue) {
        this.sexValue = sexValue;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? "" : sex;
    }

    public void setSubwayDtoList(List<SubwayInfo> subwayDtoList) {
        this.subwayDtoList = subwayDtoList;
    }

    public void setSubwayName(String subwayName) {
        this.subwayName = subwayName == null ? "" : subwayName;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff == null ? "" : timeDiff;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    /**
     * PositionAdapter shows this on tab 1 and the default tab, after the refresh_time_key or
     * unline_time label.
     */
    private String refreshTime;

    public String getJobWp() {
        return jobWp == null ? "" : jobWp;
    }

    public void setJobWp(String jobWp) {
        this.jobWp = jobWp == null ? "" : jobWp;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }




    public void setGsJobWelfareDtoList(List<WelfareDto> gsJobWelfareDtoList) {
        this.gsJobWelfareDtoList = gsJobWelfareDtoList;
    }


    public String getIndustryName() {
        return industryName == null ? "" : industryName;
    }


    public void setReferSalary(String referSalary) {
        this.referSalary = referSalary == null ? "" : referSalary;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public void setSalaryMax(int salaryMax) {
        this.salaryMax = salaryMax;
    }

    public void setSalaryMin(int salaryMin) {
        this.salaryMin = salaryMin;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    /**
     * Pairs with ageMin; nothing here checks that the minimum is not above the maximum.
     */
    private int ageMax;

    public String getLocationName() {
        return locationName == null ? "" : locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName == null ? "" : locationName;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public int getNeedAgree() {
        return needAgree;
    }

    public String getAdviser() {
        return adviser == null ? "" : adviser;
    }

    public void setAdviser(String adviser) {
        this.adviser = adviser == null ? "" : adviser;
    }

    public void setGsJobAnnexDtoList(List<JobAnnex> gsJobAnnexDtoList) {
        this.gsJobAnnexDtoList = gsJobAnnexDtoList;
    }



    public void setNeedAgree(int needAgree) {
        this.needAgree = needAgree;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }


    public void setJobText(String jobText) {
        this.jobText = jobText == null ? "" : jobText;
    }

    public void setLogo(String logo) {
        this.logo = logo == null ? "" : logo;
    }

    public String getJobLocation() {
        return jobLocation == null ? "" : jobLocation;
    }

    public int getJobType() {
        return jobType;
    }

    public int getLanguageType() {
        return languageType;
    }

    public String getJobText() {
        return jobText == null ? "" : jobText;
    }

    public String getJobName() {
        return jobName == null ? "" : jobName;
    }

    public int getJobId() {
        return jobId;
    }

    /**
     * On first call with nothing set, creates and keeps an all-zero ResumeCount. Later calls
     * return that same instance, and the adapters print 0 for each count instead of failing.
     */
    public ResumeCount getGsResumeCountDto() {
        if (gsResumeCountDto == null) gsResumeCountDto = new ResumeCount();
        return gsResumeCountDto;
    }


    /**
     * Resume totals per status for one position; the int fields default to 0.
     */
    public static class ResumeCount {
        private int enlistCount;
        private int interviewCount;
        private int finishedCount;

        public int getEnlistCount() {
            return enlistCount;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public int getInterviewCount() {
            return interviewCount;
        }

        /**
         * Stored but not shown by PositionAdapter, which prints only the enlist, interview, handle
         * and finished counts.
         */
        public int getClosedCount() {
            return closedCount;
        }

        public int getHandleCount() {
            return handleCount;
        }

        private int closedCount;
        private int handleCount;

        public void setEnlistCount(int enlistCount) {
            this.enlistCount = enlistCount;
        }

        public void setFinishedCount(int finishedCount) {
            this.finishedCount = finishedCount;
        }

        public void setInterviewCount(int interviewCount) {
            this.interviewCount = interviewCount;
        }

        public void setClosedCount(int closedCount) {
            this.closedCount = closedCount;
        }

        public void setHandleCount(int handleCount) {
            this.handleCount = handleCount;
        }
    }
}
