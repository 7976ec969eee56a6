/*
 * Wraps the hot-industry list. Null data becomes an empty list, and each code and name getter
 * returns "" when the server leaves the value out, so callers can pick either language's name
 * without null checks.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot industries, each with its code and its Chinese and English names.
 */
public class HotJobsResultBean extends ResultWrapper<List<HotJobsResultBean.DataBean>> {

    @Override
    public List<DataBean> getData() {
        // A new empty list is returned on each call when the data is null.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public static class DataBean {

        private String industryCode;
        private String industryChName;
        private String industryEnName;

        public String getIndustryCode() {
            return industryCode == null ? "" : industryCode;
        }

        /**
         * The two name getters are independent, so one language can be empty while the other is
         * filled.
         */
        public String getIndustryChName() {
            return industryChName == null ? "" : industryChName;
        }

        public String getIndustryEnName() {
            return industryEnName == null ? "" : industryEnName;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public void setIndustryChName(String industryChName) {
            this.industryChName = industryChName;
        }

        public void setIndustryEnName(String industryEnName) {
            this.industryEnName = industryEnName;
        }
    }
}
