/*
 * Represents one node of a work-type tree, shown through the adapter library's expandable-item
 * base class as a multi-type list item, with a string code, the parent's code and its own children
 * list. getItemType returns the stored itemType, which the adapter uses to pick the row type,
 * while getLevel reports 1 whatever curlevel holds. String getters turn null into an empty string,
 * and getChildren returns a fresh empty list for null.
 */
package com.daldevan.recruiter.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkTypeBean extends AbstractExpandableItem<WorkTypeBean> implements MultiItemEntity,Serializable {
    private String fullName;
    private String code;
    private String parentCode;
    private List<WorkTypeBean> children;
    private int itemType;
    private boolean isChecked = false;
    private int typeValue;
    /**
     * Depth value stored through setCurlevel; getLevel never reads it.
     */
    private int curlevel;
    private boolean isUp=true;

    /**
     * Leaves every string and list null, which the getters still report as empty; itemType is
     * already 0 by default, so the assignment only makes that explicit.
     */
    public WorkTypeBean() {
        this.itemType =0;

}
    /**
     * Assigns the arguments directly, so null strings stay null in the fields until a setter runs,
     * though the getters still return empty strings; isChecked starts false, isUp true and
     * curlevel 0.
     */
    public WorkTypeBean(String fullName, String code, String parentCode, List<WorkTypeBean> children, int itemType, int typeValue) {
        this.fullName=fullName;
        this.code=code;
        this.parentCode=parentCode;
        this.children=children;
        this.itemType=itemType;
        this.typeValue=typeValue;
    }

    @Override
    public int getLevel() {
        // Fixed at 1 for every node, independent of curlevel and of how deep the node sits in
        // children.
        return 1;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public int getCurlevel() {
        return curlevel;
    }

    public void setCurlevel(int curlevel) {
        this.curlevel = curlevel;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public void setFullName(String fullName) {
        this.fullName = fullName==null?"":fullName;
    }

    public void setCode(String code) {
        this.code = code==null?"":code;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode==null?"":parentCode;
    }

    public void setChildren(List<WorkTypeBean> children) {
        this.children = children;
    }


    public String getFullName() {
        return fullName==null?"":fullName;
    }

    public String getCode() {
        return code==null?"":code;
    }

    public String getParentCode() {
        return parentCode==null?"":parentCode;
    }

    public List<WorkTypeBean> getChildren() {
        // getChildren reads only this class's own field; when it is null the new ArrayList is not
        // stored, so adding to it attaches nothing, and setChildren is needed.
        return children==null?new ArrayList<>():children;
    }

}
