/*
 * Wraps a dictionary response as a list of entries. `getData` and the string getters replace null
 * with empty values so callers can iterate and display without null checks.
 */
package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of one dictionary. For the country list (code type 50) name holds the dialling code.
 */
public class CodeTypeResultBean extends ResultWrapper<List<CodeTypeResultBean.DataBean>> {

    @Override
    public List<DataBean> getData() {
        // When the data is null, a new empty list is returned on each call. Adding to that list
        // does not change the stored data.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public static class DataBean {

        /**
         * `code` defaults to 0 when it is never set.
         */
        private int code;
        private String codeName;
        private String name;

        public int getCode() {
            return code;
        }

        public String getCodeName() {
            return codeName == null ? "" : codeName;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
