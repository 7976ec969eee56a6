/*
 * Response envelope holding a status code, a message and a list of advertisement entries, each a
 * DataBean with display text, image, link, scheduling times and integer type and ordering fields.
 * Accessors turn null strings and a null list into empty values, so no getter here returns null,
 * though int fields read 0 when never set.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class AdResultBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * A null list yields a fresh ArrayList per call; callers can loop over it directly, but adding
     * to that returned list leaves data null.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the argument as given, null included; the getter covers the null case.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    /**
     * One entry; every String field passes through a null-to-empty check in both its setter and
     * getter, while the int fields playId, sequence, showType, statusValue and type fall back to
     * 0.
     */
    public static class DataBean {

        private String comment;
        private String createTime;
        private String disableTime;
        private String enableTime;
        private String image;
        private int playId;
        /**
         * Plain int; nothing in this class sorts entries by it, so list order is whatever setData
         * received.
         */
        private int sequence;
        private int showType;
        private int statusValue;
        /**
         * Kept as a String like the other times; nothing here parses or computes it.
         */
        private String timeDifference;
        private String title;
        private int type;
        private String updateTime;
        private String url;

        public String getComment() {
            return comment == null ? "" : comment;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDisableTime() {
            return disableTime == null ? "" : disableTime;
        }

        public String getEnableTime() {
            return enableTime == null ? "" : enableTime;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public int getPlayId() {
            return playId;
        }

        public int getSequence() {
            return sequence;
        }

        public int getShowType() {
            return showType;
        }

        public int getStatusValue() {
            return statusValue;
        }

        public String getTimeDifference() {
            return timeDifference == null ? "" : timeDifference;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setComment(String comment) {
            // Example: setComment(null) stores "" so a later getComment() returns "" rather than
            // null.
            this.comment = comment == null ? "" : comment;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setDisableTime(String disableTime) {
            this.disableTime = disableTime == null ? "" : disableTime;
        }

        public void setEnableTime(String enableTime) {
            this.enableTime = enableTime == null ? "" : enableTime;
        }

        public void setImage(String image) {
            this.image = image == null ? "" : image;
        }

        public void setPlayId(int playId) {
            this.playId = playId;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setStatusValue(int statusValue) {
            this.statusValue = statusValue;
        }

        public void setTimeDifference(String timeDifference) {
            this.timeDifference = timeDifference == null ? "" : timeDifference;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }

        public void setUrl(String url) {
            this.url = url == null ? "" : url;
        }
    }
}
