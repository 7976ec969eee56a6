/*
 * Holds one worker's profile: identity numbers, photo and video strings, personal details, several
 * string lists, skill entries and a list of ResumeInvite records. Every String field follows one
 * rule: setters store an empty string for null and getters return one if the field is still null,
 * so no string getter returns null. List getters return a new empty ArrayList for a null field
 * without storing it, and int fields read 0 until set. Neither WorkerBean nor its nested Industry
 * class implements Serializable, unlike several result beans beside it.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public  class WorkerBean {
    private List<String> customerPictures;
    /**
     * Skill entries as Industry objects that each hold only a name; kept apart from the plain
     * string lists industries, industryList and customerIndustry, which their own setters fill
     * independently.
     */
    private List<Industry> skillList;

    private int customerId;
    private String customerName;
    private String standardPhoto;
    private String fullbodyPhoto;//全身照
    private String avatar;//头像
    private String personalIntroduction;//个人介绍
    /**
     * Text form of sex; sexValue holds a separate integer and nothing here keeps the two in step.
     */
    private String sex;
    private int age;
    /**
     * Height and weight are kept as text, so any unit handling or number parsing is left to the
     * caller.
     */
    private String height;
    private String weight;
    /**
     * Text country; countryValue holds an independent integer set only through its own setter.
     */
    private String country;
    private String nation;
    private String religion;
    private String marital;
    private String edu;
    private List<String> industries;
    private String hometown;
    private String language;
    private String race;
    private String chLanguage;
    private List<String> industryList;
    /**
     * verify, isCollect and the other int fields read 0 when never set, so a stored 0 cannot be
     * told apart from an unset value.
     */
    private int verify;
    private List<String> customerIndustry;
    private String video;
    private List<ResumeInvite> resumeInviteList;
    private String name;
    private int countryValue;
    private int sexValue;
    private int resumeId;
    private int isCollect;
    private int jobId;

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getSexValue() {
        return sexValue;
    }

    public void setSexValue(int sexValue) {
        this.sexValue = sexValue;
    }

    public String getSex() {
        return sex==null?"":sex;

    }
    public List<String> getCustomerIndustry() {
        // Each call with a null field makes a new list, so adding to the result does not change
        // the bean; use setCustomerIndustry to keep values.
        return customerIndustry==null?new ArrayList<>():customerIndustry;
    }


    public int getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(int countryValue) {
        this.countryValue = countryValue;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public void setCustomerIndustry(List<String> customerIndustry) {
        // Stores the list itself, not a copy; null is accepted and read back as an empty list.
        this.customerIndustry = customerIndustry;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public String getVideo() {
        return video==null?"":video;
    }

    public void setVideo(String video) {
        this.video = video==null?"":video;
    }

    public List<ResumeInvite> getResumeInviteList() {
        // A null invite list reads as empty, so a loop over it runs zero times instead of
        // throwing.
        return resumeInviteList==null?new ArrayList<>():resumeInviteList;
    }

    public void setResumeInviteList(List<ResumeInvite> resumeInviteList) {
        this.resumeInviteList = resumeInviteList;
    }

    public List<String> getIndustryList() {
        return industryList==null?new ArrayList<>():industryList;
    }

    public void setIndustryList(List<String> industryList) {
        this.industryList = industryList;
    }

    public String getChLanguage() {
        return chLanguage==null?"":chLanguage;
    }

    public void setChLanguage(String chLanguage) {
        this.chLanguage = chLanguage==null?"":chLanguage;
    }

    public String getLanguage() {
        return language==null?"":language;
    }

    public void setLanguage(String language) {
        this.language = language==null?"":language;
    }

    public String getRace() {
        return race==null?"":race;
    }

    public void setRace(String race) {
        this.race = race==null?"":race;
    }

    public String getHometown() {
        return hometown==null?"":hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown==null?"":hometown;
    }

    public List<String> getIndustries() {
        return industries==null?new ArrayList<>():industries;
    }

    public void setIndustries(List<String> industries) {
        this.industries = industries;
    }

    public List<Industry> getSkillList() {
        // skillList follows the same null rule, and each Industry inside also returns an empty
        // name for null.
        return skillList==null?new ArrayList<>():skillList;
    }

    public void setSkillList(List<Industry> skillList) {
        this.skillList = skillList;
    }

    public List<String> getCustomerPictures() {
        return customerPictures==null?new ArrayList<>():customerPictures;
    }

    public void setCustomerPictures(List<String> customerPictures) {
        this.customerPictures = customerPictures;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName==null?"":customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName==null?"":customerName;
    }

    public String getStandardPhoto() {
        return standardPhoto==null?"":standardPhoto;
    }

    public void setStandardPhoto(String standardPhoto) {
        this.standardPhoto = standardPhoto==null?"":standardPhoto;
    }

    public String getFullbodyPhoto() {
        return fullbodyPhoto ==null?"": fullbodyPhoto;
    }

    public void setFullbodyPhoto(String fullbodyPhoto) {
        this.fullbodyPhoto = fullbodyPhoto==null?"":fullbodyPhoto;
    }

    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar==null?"":avatar;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction==null?"":personalIntroduction;
    }

    public void setPersonalIntroduction(String personalIntroduction) {
        this.personalIntroduction = personalIntroduction==null?"":personalIntroduction;
    }

    public void setSex(String sex) {
        this.sex = sex==null?"":sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeight() {
        return height==null?"":height;
    }

    public void setHeight(String height) {
        this.height = height==null?"":height;
    }

    public String getWeight() {
        return weight==null?"":weight;
    }

    public void setWeight(String weight) {
        this.weight = weight==null?"":weight;
    }

    public String getCountry() {
        return country==null?"":country;
    }

    public void setCountry(String country) {
        this.country = country==null?"":country;
    }

    public String getNation() {
        return nation==null?"":nation;
    }

    public void setNation(String nation) {
        this.nation = nation==null?"":nation;
    }

    public String getReligion() {
        return religion==null?"":religion;
    }

    public void setReligion(String religion) {
        this.religion = religion==null?"":religion;
    }

    public String getMarital() {
        return marital==null?"":marital;
    }

    public void setMarital(String marital) {
        this.marital = marital==null?"":marital;
    }

    public String getEdu() {
        return edu==null?"":edu;
    }

    public void setEdu(String edu) {
        this.edu = edu==null?"":edu;
    }

    /**
     * Minimal named entry used by skillList; both its setter and getter map null to an empty
     * string.
     */
    public static class Industry{

        private String industryName;


        public String getIndustryName() {
            return industryName==null?"":industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName==null?"":industryName;
        }
    }

}
