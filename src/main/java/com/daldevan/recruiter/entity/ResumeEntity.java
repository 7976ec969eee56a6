/*
 * Holds one person's resume record as a flat serializable bean. It has contact and identity texts,
 * photo and document references, coded int values beside their text forms, and two nested lists
 * for education and experience. Each String accessor maps null to "" in both directions. Int
 * fields read 0 until set. The list getters return a fresh, unstored empty ArrayList while their
 * field is null, while the list setters keep the caller's reference, null included. No method
 * reads or adjusts any field other than its own, so related fields stay consistent only if callers
 * set them together.
 */
package com.daldevan.recruiter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A serialized instance carries its lists too. Writing one succeeds only if customerIndustry's
 * Strings and the nested EducationDtosBean and ExperienceDtosBean elements are all serializable.
 */
public class ResumeEntity implements Serializable {

    private String address;
    /**
     * age is stored as its own int and is not derived from birthday, so setting one leaves the
     * other unchanged.
     */
    private int age;
    private int archiveId;
    /**
     * areaCode and areaCodeValue are separate fields. The same holds for country/countryValue,
     * edu/eduValue, marital/maritalValue, nation/nationValue, religion/religionValue, sex/sexValue
     * and sgExperience/sgExperienceValue. Setting the text form never updates the int form or the
     * reverse, so a bean can hold mismatched pairs unless callers set both.
     */
    private String areaCode;
    private int areaCodeValue;
    private String avatar;
    private String background;
    private String birthday;
    private int cantonId;
    private int capitalId;
    private String cardBack;
    private String cardFront;
    private String cardInHand;
    private String chName;
    private int changeJob;
    private String country;
    private int countryValue;
    private int customerId;
    /**
     * Returned by its getter as the same list object once set. Edits made through
     * getCustomerIndustry() then change this bean's state.
     */
    private List<String> customerIndustry;
    private String customerType;
    private String delFlag;
    private String edu;
    private int eduValue;
    /**
     * The element type is a nested class of ApplicationDetailResult, so a List of those elements
     * can be passed to setEducationDtos without conversion. experienceDtos below follows the same
     * rule with ExperienceDtosBean.
     */
    private List<ApplicationDetailResult.DataBean.ResumeBean.EducationDtosBean> educationDtos;
    private String enName;
    private List<ApplicationDetailResult.DataBean.ResumeBean.ExperienceDtosBean> experienceDtos;
    private String facebook;
    private String fullbodyPhoto;
    private String height;
    /**
     * hometowm and hometown are two independent fields with their own accessors. Writing one
     * leaves the other at its previous value, or null if it was never set, which reads as "".
     */
    private String hometowm;
    private String hometown;
    private String idNumber;
    private String identityId;
    private int inviteType;
    private int jobId;
    private String language;
    private String marital;
    private int maritalValue;
    private String mobile;
    private String name;
    private String nation;
    private int nationValue;
    private int parentId;
    private String passportNo;
    private String personalIntroduction;
    private String qq;
    /**
     * race, raceId and raceValue are three unlinked fields. A caller setting only raceValue leaves
     * getRace() at "" and getRaceId() at 0.
     */
    private String race;
    private int raceId;
    private int raceValue;
    /**
     * region and regionId are likewise unlinked. Nothing here looks one up from the other.
     */
    private String region;
    private int regionId;
    private String religion;
    private int religionValue;
    private String resumeAnnex;
    /**
     * Stored as a plain int with no range check. A negative value passed to setServiceFee is kept
     * as given.
     */
    private int serviceFee;
    private String serviceTime;
    private String sex;
    private int sexValue;
    private String sgExperience;
    private int sgExperienceValue;
    private String source;
    private String standardPhoto;
    private int userId;
    private String video;
    private String weChat;
    private String weight;
    private String whatsApp;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public int getAge() {
        return age;
    }

    public int getArchiveId() {
        return archiveId;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public int getAreaCodeValue() {
        return areaCodeValue;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getBackground() {
        return background == null ? "" : background;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public int getCantonId() {
        return cantonId;
    }

    public int getCapitalId() {
        return capitalId;
    }

    public String getCardBack() {
        return cardBack == null ? "" : cardBack;
    }

    public String getCardFront() {
        return cardFront == null ? "" : cardFront;
    }

    public String getCardInHand() {
        return cardInHand == null ? "" : cardInHand;
    }

    public String getChName() {
        return chName == null ? "" : chName;
    }

    public int getChangeJob() {
        return changeJob;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public int getCountryValue() {
        return countryValue;
    }

    public int getCustomerId() {
        return customerId;
    }

    /**
     * With customerIndustry null, two calls return two different empty lists, so
     * getCustomerIndustry() == getCustomerIndustry() is false. Once a list is set, both calls
     * return that one list.
     */
    public List<String> getCustomerIndustry() {
        return customerIndustry == null ? new ArrayList<>() : customerIndustry;
    }

    public String getCustomerType() {
        return customerType == null ? "" : customerType;
    }

    public String getDelFlag() {
        return delFlag == null ? "" : delFlag;
    }

    public String getEdu() {
        return edu == null ? "" : edu;
    }

    public int getEduValue() {
        return eduValue;
    }

    /**
     * For a bean whose educationDtos was never set, getEducationDtos().size() is 0 and adding to
     * the result is lost, because the new list is not written back to the field.
     */
    public List<ApplicationDetailResult.DataBean.ResumeBean.EducationDtosBean> getEducationDtos() {
        return educationDtos == null ? new ArrayList<>() : educationDtos;
    }

    public String getEnName() {
        return enName == null ? "" : enName;
    }

    public List<ApplicationDetailResult.DataBean.ResumeBean.ExperienceDtosBean> getExperienceDtos() {
        return experienceDtos == null ? new ArrayList<>() : experienceDtos;
    }

    public String getFacebook() {
        return facebook == null ? "" : facebook;
    }

    public String getFullbodyPhoto() {
        return fullbodyPhoto == null ? "" : fullbodyPhoto;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    /**
     * Reads only hometowm. A value stored through setHometown is not returned here.
     */
    public String getHometowm() {
        return hometowm == null ? "" : hometowm;
    }

    public String getHometown() {
        return hometown == null ? "" : hometown;
    }

    public String getIdNumber() {
        return idNumber == null ? "" : idNumber;
    }

    public String getIdentityId() {
        return identityId == null ? "" : identityId;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getJobId() {
        return jobId;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getMarital() {
        return marital == null ? "" : marital;
    }

    public int getMaritalValue() {
        return maritalValue;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public int getNationValue() {
        return nationValue;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPassportNo() {
        return passportNo == null ? "" : passportNo;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction == null ? "" : personalIntroduction;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public String getRace() {
        return race == null ? "" : race;
    }

    public int getRaceId() {
        return raceId;
    }

    public int getRaceValue() {
        return raceValue;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getReligion() {
        return religion == null ? "" : religion;
    }

    public int getReligionValue() {
        return religionValue;
    }

    public String getResumeAnnex() {
        return resumeAnnex == null ? "" : resumeAnnex;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public String getServiceTime() {
        return serviceTime == null ? "" : serviceTime;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public int getSexValue() {
        return sexValue;
    }

    public String getSgExperience() {
        return sgExperience == null ? "" : sgExperience;
    }

    public int getSgExperienceValue() {
        return sgExperienceValue;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getStandardPhoto() {
        return standardPhoto == null ? "" : standardPhoto;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public String getWeChat() {
        return weChat == null ? "" : weChat;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public String getWhatsApp() {
        return whatsApp == null ? "" : whatsApp;
    }

    /**
     * A null argument becomes "", so the field is null only on a bean that never had setAddress
     * called. The getter hides that case anyway.
     */
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    /**
     * No range check is done, so setAge(-1) stores -1. An unset age and setAge(0) both read back
     * as 0.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setArchiveId(int archiveId) {
        this.archiveId = archiveId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? "" : areaCode;
    }

    public void setAreaCodeValue(int areaCodeValue) {
        this.areaCodeValue = areaCodeValue;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar == null ? "" : avatar;
    }

    public void setBackground(String background) {
        this.background = background == null ? "" : background;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday == null ? "" : birthday;
    }

    public void setCantonId(int cantonId) {
        this.cantonId = cantonId;
    }

    public void setCapitalId(int capitalId) {
        this.capitalId = capitalId;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack == null ? "" : cardBack;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront == null ? "" : cardFront;
    }

    public void setCardInHand(String cardInHand) {
        this.cardInHand = cardInHand == null ? "" : cardInHand;
    }

    public void setChName(String chName) {
        this.chName = chName == null ? "" : chName;
    }

    public void setChangeJob(int changeJob) {
        this.changeJob = changeJob;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public void setCountryValue(int countryValue) {
        this.countryValue = countryValue;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * The caller's list is stored by reference, not copied. Adding to it after this call changes
     * what getCustomerIndustry() returns. Passing null brings back the fresh-empty-list behaviour
     * of the getter.
     */
    public void setCustomerIndustry(List<String> customerIndustry) {
        this.customerIndustry = customerIndustry;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType == null ? "" : customerType;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag == null ? "" : delFlag;
    }

    public void setEdu(String edu) {
        this.edu = edu == null ? "" : edu;
    }

    public void setEduValue(int eduValue) {
        this.eduValue = eduValue;
    }

    /**
     * Keeps the given reference, null included. Unlike the String setters, null is not replaced
     * here, so the getter's empty-list fallback handles it.
     */
    public void setEducationDtos(List<ApplicationDetailResult.DataBean.ResumeBean.EducationDtosBean> educationDtos) {
        this.educationDtos = educationDtos;
    }

    public void setEnName(String enName) {
        this.enName = enName == null ? "" : enName;
    }

    public void setExperienceDtos(List<ApplicationDetailResult.DataBean.ResumeBean.ExperienceDtosBean> experienceDtos) {
        this.experienceDtos = experienceDtos;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook == null ? "" : facebook;
    }

    public void setFullbodyPhoto(String fullbodyPhoto) {
        this.fullbodyPhoto = fullbodyPhoto == null ? "" : fullbodyPhoto;
    }

    public void setHeight(String height) {
        this.height = height == null ? "" : height;
    }

    /**
     * Sets only hometowm. hometown keeps whatever it held before.
     */
    public void setHometowm(String hometowm) {
        this.hometowm = hometowm == null ? "" : hometowm;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown == null ? "" : hometown;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber == null ? "" : idNumber;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId == null ? "" : identityId;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setLanguage(String language) {
        this.language = language == null ? "" : language;
    }

    public void setMarital(String marital) {
        this.marital = marital == null ? "" : marital;
    }

    public void setMaritalValue(int maritalValue) {
        this.maritalValue = maritalValue;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setNation(String nation) {
        this.nation = nation == null ? "" : nation;
    }

    public void setNationValue(int nationValue) {
        this.nationValue = nationValue;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo == null ? "" : passportNo;
    }

    public void setPersonalIntroduction(String personalIntroduction) {
        this.personalIntroduction = personalIntroduction == null ? "" : personalIntroduction;
    }

    public void setQq(String qq) {
        this.qq = qq == null ? "" : qq;
    }

    public void setRace(String race) {
        this.race = race == null ? "" : race;
    }

    public void setRaceId(int raceId) {
        this.raceId = raceId;
    }

    public void setRaceValue(int raceValue) {
        this.raceValue = raceValue;
    }

    public void setRegion(String region) {
        this.region = region == null ? "" : region;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setReligion(String religion) {
        this.religion = religion == null ? "" : religion;
    }

    public void setReligionValue(int religionValue) {
        this.religionValue = religionValue;
    }

    public void setResumeAnnex(String resumeAnnex) {
        this.resumeAnnex = resumeAnnex == null ? "" : resumeAnnex;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime == null ? "" : serviceTime;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? "" : sex;
    }

    public void setSexValue(int sexValue) {
        this.sexValue = sexValue;
    }

    public void setSgExperience(String sgExperience) {
        this.sgExperience = sgExperience == null ? "" : sgExperience;
    }

    public void setSgExperienceValue(int sgExperienceValue) {
        this.sgExperienceValue = sgExperienceValue;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public void setStandardPhoto(String standardPhoto) {
        this.standardPhoto = standardPhoto == null ? "" : standardPhoto;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideo(String video) {
        this.video = video == null ? "" : video;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat == null ? "" : weChat;
    }

    public void setWeight(String weight) {
        this.weight = weight == null ? "" : weight;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp == null ? "" : whatsApp;
    }
}
