/*
 * Holds a version response whose data part carries an app type, a device type, a version string,
 * an int version code, a download url, text content, a creation time, an id and an int named
 * forcibly. String getters inside the data part return empty strings for null, but the data part
 * itself is returned as stored.
 */
package com.daldevan.recruiter.entity;

public class VersionResult {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // Unlike most result types here, no fallback object is made: this returns null when the
        // response had no data, so callers must check before reading fields.
        return data;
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

        private int appType;
        private String content;
        private String createTime;
        private int deviceType;
        private String downloadUrl;
        /**
         * An int with no range check; it reads 0 when never set, like every other unset int here.
         */
        private int forcibly;
        private int id;
        private String version;
        /**
         * The version code is an int and the version is a string, each set on its own, so nothing
         * here keeps the two in agreement.
         */
        private int versionCode;

        public int getAppType() {
            return appType;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getDownloadUrl() {
            return downloadUrl == null ? "" : downloadUrl;
        }

        public int getForcibly() {
            return forcibly;
        }

        public int getId() {
            return id;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setContent(String content) {
            this.content = content == null ? "" : content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl == null ? "" : downloadUrl;
        }

        public void setForcibly(int forcibly) {
            this.forcibly = forcibly;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVersion(String version) {
            this.version = version == null ? "" : version;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
