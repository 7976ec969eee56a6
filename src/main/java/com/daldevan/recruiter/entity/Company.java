package com.daldevan.recruiter.entity;

/**
 * A company of the employer: sent when one is added, listed with its audit status (1 certified,
 * anything else waiting for review).
 */
public class Company {

    private String companyName;
    private String cpf;
    private String email;
    private String postCode;
    private String logo;
    private String qualifyFile;
    private int auditStatus;

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getCpf() {
        return cpf == null ? "" : cpf;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getPostCode() {
        return postCode == null ? "" : postCode;
    }

    /**
     * May be null or empty when the company has no logo.
     */
    public String getLogo() {
        return logo;
    }

    /**
     * May be null or empty when no licence file was uploaded.
     */
    public String getQualifyFile() {
        return qualifyFile;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setQualifyFile(String qualifyFile) {
        this.qualifyFile = qualifyFile;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
