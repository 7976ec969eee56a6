package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own chat identity (kept as App.chatTokenResult) and the advisers it can chat with.
 */
public class ChatResultBean extends ResultWrapper<ChatResultBean.DataBean> {

    /**
     * tokenType, userName and userPortrait describe the user; token is what the IM connects
     * with.
     */
    public static class DataBean extends GsImRongTokenDto {

        private String token;
        private List<GsImRongTokenDto> firstCustomerService;

        public String getToken() {
            return token == null ? "" : token;
        }

        public List<GsImRongTokenDto> getFirstCustomerService() {
            return firstCustomerService == null ? new ArrayList<>() : firstCustomerService;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setFirstCustomerService(List<GsImRongTokenDto> firstCustomerService) {
            this.firstCustomerService = firstCustomerService;
        }
    }
}
