/*
 * Holds a parent node with an id, a name and a list of child nodes, where each child carries its
 * own id, name, checked flag and a parent id. Names and the child list are null-safe like the
 * other beans, but the ids are Integer objects that the getters return as stored, null included.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class WorkerPopFlowBean {

    /**
     * May be null; unboxing getP_id into an int then throws NullPointerException.
     */
    private Integer p_id;
    private String p_name;
    private List<ChildNodeBean> child_node;

    public List<ChildNodeBean> getChild_node() {
        return child_node==null?new ArrayList<>():child_node;
    }

    public Integer getP_id() {
        return p_id;
    }

    public String getP_name() {
        return p_name==null?"":p_name;
    }

    public void setChild_node(List<ChildNodeBean> child_node) {
        this.child_node = child_node;
    }

    public void setP_id(Integer p_id) {
        this.p_id = p_id;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name==null?"":p_name;
    }

    public static class ChildNodeBean {

        private Integer c_id;
        private String c_name;
        private boolean isChecked = false;
        /**
         * Parent id set independently on each child; nothing ties it to the enclosing parent's
         * p_id.
         */
        private Integer p_id;

        public Integer getC_id() {
            return c_id;
        }

        public String getC_name() {
            return c_name==null?"":c_name;
        }

        public Integer getP_id() {
            return p_id;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setC_id(Integer c_id) {
            this.c_id = c_id;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name==null?"":c_name;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setP_id(Integer p_id) {
            this.p_id = p_id;
        }
    }
}
