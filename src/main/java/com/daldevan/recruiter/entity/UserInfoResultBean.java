/*
 * Holds a user-info response: a code, a message, and a data part with an invite code, a party id,
 * permission and role lists, and a nested user record of profile, contact, time and account
 * fields. Unlike the other result types here, the data part and the user record are created on
 * first read and then kept, so values set on them through the getters persist. The two lists are
 * not kept this way, and every user string getter turns null into an empty string.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoResultBean {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // Lazily creates and stores the DataBean, so getData().getUser().setUserId(5) changes this
        // object, and a later getData().getUser().getUserId() returns 5.
        if (data == null)
            data = new DataBean();
        return data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Passing null clears the data, and the next getData call creates a new empty DataBean in its
     * place.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }


    public static class DataBean {

        private String inviteCode;
        private int partyId;
        private UserBean user;
        /**
         * The element type is a wildcard, so callers can read items only as Object and cannot add
         * anything but null.
         */
        private List<?> permissions;
        private List<String> roles;

        public String getInviteCode() {
            return inviteCode == null ? "" : inviteCode;
        }

        public int getPartyId() {
            return partyId;
        }

        public List<?> getPermissions() {
            // Unlike getUser, these getters return a new empty list each call for a null field and
            // do not store it, so adding to it has no effect on this bean.
            return permissions == null ? new ArrayList<>() : permissions;
        }

        public List<String> getRoles() {
            return roles == null ? new ArrayList<>() : roles;
        }

        public UserBean getUser() {
            // Follows the same lazy pattern as getData: the first call with no user stores a new
            // UserBean, so edits made through it are kept.
            if (user == null)
                user = new UserBean();
            return user;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode == null ? "" : inviteCode;
        }

        public void setPartyId(int partyId) {
            this.partyId = partyId;
        }

        public void setPermissions(List<?> permissions) {
            this.permissions = permissions;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public void setUser(UserBean user) {
            // Null clears the stored user, and the next getUser call replaces it with an empty
            // UserBean.
            this.user = user;
        }

        /**
         * A nested user record whose int ids, flags and types default to 0, and whose string
         * fields always read as empty rather than null.
         */
        public static class UserBean {

            private int areaCodeValue;
            private String avatar;
            private String background;
            /**
             * The time strings createTime, lastLoginTime and updateTime are kept as text, and
             * nothing here parses or orders them.
             */
            private String createTime;
            /**
             * Ints such as delFlagValue, languageType and areaCodeValue are stored and returned as
             * given, with no range check.
             */
            private int delFlagValue;
            private String facebook;
            private int languageType;
            private String lastLoginTime;
            private String mobile;
            private int orgId;
            /**
             * Stored and returned as given by its setter, with null turned into an empty string
             * like the other string fields.
             */
            private String password;
            private String qq;
            private String updateTime;
            private int userId;
            private String userName;
            private String weChat;
            private String whatsApp;

            public int getAreaCodeValue() {
                return areaCodeValue;
            }

            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public String getBackground() {
                return background == null ? "" : background;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public int getDelFlagValue() {
                return delFlagValue;
            }

            public String getFacebook() {
                return facebook == null ? "" : facebook;
            }

            public int getLanguageType() {
                return languageType;
            }

            public String getLastLoginTime() {
                return lastLoginTime == null ? "" : lastLoginTime;
            }

            public String getMobile() {
                return mobile == null ? "" : mobile;
            }

            public int getOrgId() {
                return orgId;
            }

            public String getPassword() {
                return password == null ? "" : password;
            }

            public String getQq() {
                return qq == null ? "" : qq;
            }

            public String getUpdateTime() {
                return updateTime == null ? "" : updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName == null ? "" : userName;
            }

            public String getWeChat() {
                return weChat == null ? "" : weChat;
            }

            public String getWhatsApp() {
                return whatsApp == null ? "" : whatsApp;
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

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setDelFlagValue(int delFlagValue) {
                this.delFlagValue = delFlagValue;
            }

            public void setFacebook(String facebook) {
                this.facebook = facebook == null ? "" : facebook;
            }

            public void setLanguageType(int languageType) {
                this.languageType = languageType;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime == null ? "" : lastLoginTime;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile == null ? "" : mobile;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public void setPassword(String password) {
                this.password = password == null ? "" : password;
            }

            public void setQq(String qq) {
                this.qq = qq == null ? "" : qq;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime == null ? "" : updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName == null ? "" : userName;
            }

            public void setWeChat(String weChat) {
                this.weChat = weChat == null ? "" : weChat;
            }

            public void setWhatsApp(String whatsApp) {
                this.whatsApp = whatsApp == null ? "" : whatsApp;
            }
        }
    }
}
