/*
 * Wraps the list of parties a complaint can target. Each entry pairs a party's id and display name
 * with the complaint type to submit for it. Null data becomes an empty list.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The parties the user can complain about, with the complaint type that goes with each.
 */
public class ComplainantResultBean extends ResultWrapper<List<ComplainantResultBean.DataBean>> {

    @Override
    public List<DataBean> getData() {
        // A reply with no data yields a new empty list, so callers can loop without a null check.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public static class DataBean {

        /**
         * Both ints default to 0 when never set; only the name getter guards against null.
         */
        private int complainType;
        private int theComplainantId;
        private String theComplainantName;

        public int getComplainType() {
            return complainType;
        }

        public int getTheComplainantId() {
            return theComplainantId;
        }

        public String getTheComplainantName() {
            return theComplainantName == null ? "" : theComplainantName;
        }

        public void setComplainType(int complainType) {
            this.complainType = complainType;
        }

        public void setTheComplainantId(int theComplainantId) {
            this.theComplainantId = theComplainantId;
        }

        public void setTheComplainantName(String theComplainantName) {
            this.theComplainantName = theComplainantName;
        }
    }
}
