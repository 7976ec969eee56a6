/*
 * Response wrapper holding a list of unread counters, one per message type. A null data list reads
 * as an empty list and a null title as an empty string, so views can bind counts and titles
 * directly.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread messages per message type (1 system, 2 application), each with the latest title.
 */
public class UnReadMsgResult extends ResultWrapper<List<UnReadMsgResult.DataBean>> {

    @Override
    public List<DataBean> getData() {
        // A new, unstored list is returned on each call, so changes made to it are lost.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public static class DataBean {

        private int msgType;
        private int unreadCount;
        private String title;

        public int getMsgType() {
            return msgType;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
