/*
 * Holds a response whose data part describes one shared item: an id, an int share type, and title,
 * comment, photo and url strings. Every string getter turns null into an empty string, and a
 * missing data part reads as an empty DataBean, so callers can read any field without null checks.
 */
package com.daldevan.recruiter.entity;

public class ShareResult {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // The fallback DataBean is created anew on each call and never stored, so fields set on it
        // are lost and two calls return different objects.
        return data == null ? new DataBean() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public static class DataBean {

        private String comment;
        private int id;
        private String photo;
        private int shareType;
        private String title;
        private String url;

        public String getComment() {
            return comment == null ? "" : comment;
        }

        public int getId() {
            return id;
        }

        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public int getShareType() {
            // Reads 0 when never set, because the int field has no other default.
            return shareType;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setComment(String comment) {
            this.comment = comment == null ? "" : comment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoto(String photo) {
            this.photo = photo == null ? "" : photo;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public void setUrl(String url) {
            this.url = url == null ? "" : url;
        }
    }
}
