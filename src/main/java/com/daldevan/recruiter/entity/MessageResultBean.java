/*
 * Wraps one page of messages so that `getData().getRecords()` always yields a list, even for a
 * reply without data.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of system or application messages.
 */
public class MessageResultBean extends ResultWrapper<MessageResultBean.DataBean> {

    @Override
    public DataBean getData() {
        // A new empty page is created on each call when the data is null.
        return super.getData() == null ? new DataBean() : super.getData();
    }

    public static class DataBean {

        private List<NewsEntity> records;

        public List<NewsEntity> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

        public void setRecords(List<NewsEntity> records) {
            this.records = records;
        }
    }
}
