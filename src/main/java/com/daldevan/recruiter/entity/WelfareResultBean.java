/*
 * Holds a result with an integer code, a message and a list of entries, where each entry can carry
 * its own list of child entries, making a two-level tree. Every string getter and setter turns
 * null into an empty string, and every list getter returns a new empty ArrayList in place of null,
 * so callers can read any field without a null check. All three classes implement Serializable, so
 * the whole tree can go through Java serialization. The checked flags on both levels start false
 * and change only through setChecked.
 */
package com.daldevan.recruiter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WelfareResultBean implements Serializable{

    private int code;
    private String message;
    /**
     * May stay null: setData stores whatever list it is given, and getData then hands out a fresh
     * empty list in its place.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public List<DataBean> getData() {
        // When data is null the new list is not stored, so items added to it are lost and each
        // call returns a different list; call setData first if additions must stick.
        return data==null?new ArrayList<>():data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message==null?"":message;
    }

    public void setData(List<DataBean> data) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getData.
        this.data = data;
    }

    /**
     * One top-level entry; its children list forms the second level, while parentId and level are
     * stored as received and never checked against where the entry actually sits in the tree.
     */
    public static class DataBean implements Serializable{

        private int ableValue;
        private int id;
        private int level;
        private int parentId;
        private String welfareCh;
        private String welfareEn;
        private String welfareName;
        /**
         * Selection flag, false until setChecked changes it; the child class keeps the same flag
         * in a field named checked instead.
         */
        private boolean isChecked = false;
        private List<ChildrenBean> children;

        public int getAbleValue() {
            return ableValue;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public int getParentId() {
            return parentId;
        }

        public String getWelfareCh() {
            return welfareCh==null?"":welfareCh;
        }

        public String getWelfareEn() {
            return welfareEn==null?"":welfareEn;
        }

        public String getWelfareName() {
            return welfareName==null?"":welfareName;
        }
        public boolean isChecked(){return isChecked;}

        public List<ChildrenBean> getChildren() {
            // Same rule as getData: a null children list yields a new, unstored ArrayList on each
            // call, so adding to it attaches nothing.
            return children==null?new ArrayList<>():children;
        }

        public void setAbleValue(int ableValue) {
            this.ableValue = ableValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setWelfareCh(String welfareCh) {
            this.welfareCh = welfareCh==null?"":welfareCh;
        }

        public void setWelfareEn(String welfareEn) {
            this.welfareEn = welfareEn==null?"":welfareEn;
        }

        public void setWelfareName(String welfareName) {
            this.welfareName = welfareName==null?"":welfareName;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Second-level entry with the same fields as DataBean but no children list, so the tree
         * stops at two levels.
         */
        public static class ChildrenBean implements Serializable{

            private int ableValue;
            private int id;
            private int level;
            private int parentId;
            private String welfareCh;
            private String welfareEn;
            private String welfareName;
            private boolean checked = false;

            public int getAbleValue() {
                return ableValue;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getParentId() {
                return parentId;
            }

            public String getWelfareCh() {
                return welfareCh==null?"":welfareCh;
            }

            public String getWelfareEn() {
                return welfareEn==null?"":welfareEn;
            }

            public String getWelfareName() {
                return welfareName==null?"":welfareName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setAbleValue(int ableValue) {
                this.ableValue = ableValue;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setWelfareCh(String welfareCh) {
                this.welfareCh = welfareCh==null?"":welfareCh;
            }

            public void setWelfareEn(String welfareEn) {
                this.welfareEn = welfareEn==null?"":welfareEn;
            }

            public void setWelfareName(String welfareName) {
                this.welfareName = welfareName==null?"":welfareName;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
