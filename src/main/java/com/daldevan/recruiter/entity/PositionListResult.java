/*
 * Response wrapper for one page of job positions. getData and getRecords put empty objects in
 * place of missing ones, so callers can chain getData().getRecords() without null checks.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;
import com.daldevan.recruiter.core.position.bean.JobPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the employer's jobs.
 */
public class PositionListResult extends ResultWrapper<PositionListResult.DataBean> {

    @Override
    public DataBean getData() {
        return super.getData() == null ? new DataBean() : super.getData();
    }

    public static class DataBean {

        private List<JobPosition> records;

        public List<JobPosition> getRecords() {
            // The empty list is made new on each call and is not stored, so adding to it does not
            // change this bean.
            return records == null ? new ArrayList<>() : records;
        }

        public void setRecords(List<JobPosition> records) {
            this.records = records;
        }
    }
}
