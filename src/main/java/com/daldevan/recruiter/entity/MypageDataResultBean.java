/*
 * Holds a result made of an integer code, a message and a DataBean of three counters:
 * beViewedCount, myBrowsingCount and myCollectionCount. The message and data getters never return
 * null.
 */
package com.daldevan.recruiter.entity;

public class MypageDataResultBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // A null data field yields a new DataBean with all three counters at 0. It is not stored,
        // so counters set on it are lost unless setData is called first.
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

    /**
     * The counters are plain ints with no range checks, and each reads as 0 until its setter is
     * called.
     */
    public static class DataBean {
        private int beViewedCount;
        private int myBrowsingCount;
        private int myCollectionCount;

        public int getBeViewedCount() {
            return beViewedCount;
        }

        public int getMyBrowsingCount() {
            return myBrowsingCount;
        }

        public int getMyCollectionCount() {
            return myCollectionCount;
        }

        public void setBeViewedCount(int beViewedCount) {
            this.beViewedCount = beViewedCount;
        }

        public void setMyBrowsingCount(int myBrowsingCount) {
            this.myBrowsingCount = myBrowsingCount;
        }

        public void setMyCollectionCount(int myCollectionCount) {
            this.myCollectionCount = myCollectionCount;
        }
    }
}
