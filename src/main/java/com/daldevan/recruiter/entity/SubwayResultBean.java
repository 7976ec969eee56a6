/*
 * Holds a response listing subway groups, each with an id, name, colour and a list of child
 * entries of the same shape. Besides the response fields, groups carry checked and expanded flags,
 * and children carry a checked flag plus a group and child position; these are plain mutable state
 * for whatever code walks the lists. Missing lists read as empty, but those empty lists are new on
 * each call and are not stored.
 */
package com.daldevan.recruiter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubwayResultBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        // A new empty list is returned when data is null, and items added to it do not reach this
        // object, so setData must be used to attach a list.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public static class DataBean {

        private String color;
        private int subwayId;
        private String subwayName;
        private List<ChildrenBean> children;
        /**
         * Both flags start false and change only through setChecked and setOpen, whose names drop
         * the is prefix.
         */
        private boolean isChecked = false;// 是否选中
        private boolean isOpen = false;// 是否展开


        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public List<ChildrenBean> getChildren() {
            // This uses the same fallback as getData: a detached empty list when no children were
            // set.
            return children == null ? new ArrayList<>() : children;
        }

        public String getColor() {
            return color == null ? "" : color;
        }

        public int getSubwayId() {
            return subwayId;
        }

        public String getSubwayName() {
            return subwayName == null ? "" : subwayName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setColor(String color) {
            this.color = color == null ? "" : color;
        }

        public void setSubwayId(int subwayId) {
            this.subwayId = subwayId;
        }

        public void setSubwayName(String subwayName) {
            this.subwayName = subwayName == null ? "" : subwayName;
        }

        /**
         * Only this child type implements Serializable, so a child can be serialized on its own,
         * while the enclosing group and result types do not implement the interface.
         */
        public static class ChildrenBean implements Serializable {

            private String color;
            private int subwayId;
            private String subwayName;
            private boolean isChecked = false;
            /**
             * Both positions start at -1, a value no list index can take, so a child that was
             * never placed reads -1 for each.
             */
            private int groupPosition = -1;
            private int childPosition = -1;

            public int getChildPosition() {
                return childPosition;
            }

            public String getColor() {
                return color == null ? "" : color;
            }

            public int getGroupPosition() {
                return groupPosition;
            }

            public int getSubwayId() {
                return subwayId;
            }

            public String getSubwayName() {
                return subwayName == null ? "" : subwayName;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setChildPosition(int childPosition) {
                this.childPosition = childPosition;
            }

            public void setColor(String color) {
                this.color = color == null ? "" : color;
            }

            public void setGroupPosition(int groupPosition) {
                this.groupPosition = groupPosition;
            }

            public void setSubwayId(int subwayId) {
                this.subwayId = subwayId;
            }

            public void setSubwayName(String subwayName) {
                this.subwayName = subwayName == null ? "" : subwayName;
            }
        }
    }
}
