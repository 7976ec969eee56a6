/*
 * Wraps the list of advisers the employer can chat with. `getData` never returns null, and every
 * string getter returns "" for a missing value.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The advisers (dw users) the employer can chat with. tokenType is the adviser's chat id.
 */
public class DwListResult extends ResultWrapper<List<DwListResult.DataBean>> {

    @Override
    public List<DataBean> getData() {
        // Null data becomes a fresh empty list on each call.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public static class DataBean {

        private String avatar;
        private String dwUserName;
        private String tokenType;

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getDwUserName() {
            return dwUserName == null ? "" : dwUserName;
        }

        /**
         * An adviser without a chat id yields "" here rather than null.
         */
        public String getTokenType() {
            return tokenType == null ? "" : tokenType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDwUserName(String dwUserName) {
            this.dwUserName = dwUserName;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }
    }
}
