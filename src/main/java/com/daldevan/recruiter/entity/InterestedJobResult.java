/*
 * Wraps the industries the recruiter has picked. Null data becomes an empty list, and the code and
 * name getters return "" for missing values.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The industries the recruiter is interested in.
 */
public class InterestedJobResult extends ResultWrapper<List<InterestedJobResult.DataBean>> {

    @Override
    public List<DataBean> getData() {
        // A new empty list is returned whenever the data is null.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public static class DataBean {

        private String industryCode;
        private String industryName;

        public String getIndustryCode() {
            return industryCode == null ? "" : industryCode;
        }

        public String getIndustryName() {
            return industryName == null ? "" : industryName;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }
    }
}
