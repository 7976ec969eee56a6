/*
 * Holds a result whose DataBean carries a resumeProcedureStatus and a list of procedure items,
 * each with a name, a resumeProcedureItemId and a completed flag. getData and
 * getAppProcedureItemDTOList substitute fresh empty objects for null, so a caller can go from the
 * result to the data to the item list without null checks. The message and each procedureItemName
 * are not guarded and may be null.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class ProceduresHandleResultBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // The substitute DataBean has status 0 and an empty item list and is never stored. Writes
        // to it are lost unless setData is called.
        return data == null ? new DataBean() : data;
    }

    public String getMessage() {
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

    public static class DataBean {
        private int resumeProcedureStatus;
        private List<AppProcedureItemDTOListBean> appProcedureItemDTOList;

        public int getResumeProcedureStatus() {
            return resumeProcedureStatus;
        }

        public List<AppProcedureItemDTOListBean> getAppProcedureItemDTOList() {
            // Each null read returns a distinct new list, so build the list and pass it to
            // setAppProcedureItemDTOList rather than adding to the result of this getter.
            return appProcedureItemDTOList == null ? new ArrayList<>() : appProcedureItemDTOList;
        }

        public void setResumeProcedureStatus(int resumeProcedureStatus) {
            this.resumeProcedureStatus = resumeProcedureStatus;
        }

        public void setAppProcedureItemDTOList(List<AppProcedureItemDTOListBean> appProcedureItemDTOList) {
            this.appProcedureItemDTOList = appProcedureItemDTOList;
        }

        public static class AppProcedureItemDTOListBean {
            private String procedureItemName;
            private int resumeProcedureItemId;
            /**
             * Defaults to false, so an item whose flag was never set reads as not completed.
             */
            private boolean completed;

            public String getProcedureItemName() {
                return procedureItemName;
            }

            public int getResumeProcedureItemId() {
                return resumeProcedureItemId;
            }

            public boolean isCompleted() {
                return completed;
            }

            public void setProcedureItemName(String procedureItemName) {
                this.procedureItemName = procedureItemName;
            }

            public void setResumeProcedureItemId(int resumeProcedureItemId) {
                this.resumeProcedureItemId = resumeProcedureItemId;
            }

            public void setCompleted(boolean completed) {
                this.completed = completed;
            }
        }
    }
}
