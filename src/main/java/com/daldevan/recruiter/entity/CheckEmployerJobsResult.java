/*
 * Response envelope returning three job counts, drafts, pending and reviewed, inside a DataBean.
 */
package com.daldevan.recruiter.entity;

public class CheckEmployerJobsResult {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // A null data gives a new DataBean each time, so all three counts read 0 without a null
        // check.
        return data == null ? new DataBean() : data;
    }

    public String getMessage() {
        // Unlike the data getter, message is returned as stored and may be null.
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Counts are plain ints defaulting to 0 and set independently.
     */
    public static class DataBean {

        private int draftCount;
        private int pendingCount;
        private int reviewedCount;

        public int getDraftCount() {
            return draftCount;
        }

        public int getPendingCount() {
            return pendingCount;
        }

        public int getReviewedCount() {
            return reviewedCount;
        }

        public void setDraftCount(int draftCount) {
            this.draftCount = draftCount;
        }

        public void setPendingCount(int pendingCount) {
            this.pendingCount = pendingCount;
        }

        public void setReviewedCount(int reviewedCount) {
            this.reviewedCount = reviewedCount;
        }
    }
}
