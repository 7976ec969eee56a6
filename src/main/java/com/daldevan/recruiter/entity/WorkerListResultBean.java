package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of workers. The paging counters in data are not read, only the records.
 */
public class WorkerListResultBean extends ResultWrapper<WorkerListResultBean.DataBean> {

    /**
     * While data is null an empty page is returned, so getRecords() can always be read.
     */
    @Override
    public DataBean getData() {
        return super.getData() == null ? new DataBean() : super.getData();
    }

    public static class DataBean {

        private List<WorkerBean> records;

        public List<WorkerBean> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

        public void setRecords(List<WorkerBean> records) {
            this.records = records;
        }
    }
}
