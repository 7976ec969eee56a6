package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

/**
 * Upload response. data.ossUrl is the address the uploaded file is served from.
 */
public class UploadResultBean extends ResultWrapper<UploadResultBean.DataBean> {

    @Override
    public DataBean getData() {
        return super.getData() == null ? new DataBean() : super.getData();
    }

    public static class DataBean {

        private String ossUrl;

        public String getOssUrl() {
            return ossUrl == null ? "" : ossUrl;
        }

        public void setOssUrl(String ossUrl) {
            this.ossUrl = ossUrl;
        }
    }
}
