/*
 * Describes one entry in a three-level type tree, holding a code, name, id and position for the
 * parent, second and third level, plus an int type value and a checked flag. Every string getter
 * returns an empty string instead of null. The int fields start at 0 and the flag starts false, so
 * an unset level looks like one at position 0 with id 0.
 */
package com.daldevan.recruiter.entity;

public class TypeSearchBean {

    private String parentName;
    private String thirdCode;
    private String thirdName;
    private String secondCode;
    private String secondName;
    private String parentCode;
    /**
     * The type value is stored and read back unchanged, and nothing in this class ties it to the
     * level fields.
     */
    private int typeValue;
    /**
     * Each level keeps its position and its id as separate ints, and setting one never updates the
     * other.
     */
    private int parentPos;
    private int parentId;
    private int secondPos;
    private int secondId;
    private int thirdPos;
    private int thirdId;
    /**
     * This selection flag has no link to the level fields; it starts false and changes only
     * through setChecked.
     */
    private boolean isChecked = false;

    public String getParentCode() {
        return parentCode == null ? "" : parentCode;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName == null ? "" : parentName;
    }

    public int getParentPos() {
        return parentPos;
    }

    public String getSecondCode() {
        return secondCode == null ? "" : secondCode;
    }

    public int getSecondId() {
        return secondId;
    }

    public String getSecondName() {
        return secondName == null ? "" : secondName;
    }

    public int getSecondPos() {
        return secondPos;
    }

    public String getThirdCode() {
        return thirdCode == null ? "" : thirdCode;
    }

    public int getThirdId() {
        return thirdId;
    }

    public String getThirdName() {
        return thirdName == null ? "" : thirdName;
    }

    public int getThirdPos() {
        return thirdPos;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Each string setter stores an empty string for null, matching its getter, so once set the
     * field itself is never null.
     */
    public void setParentCode(String parentCode) {
        this.parentCode = parentCode == null ? "" : parentCode;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName == null ? "" : parentName;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setSecondCode(String secondCode) {
        this.secondCode = secondCode == null ? "" : secondCode;
    }

    public void setSecondId(int secondId) {
        this.secondId = secondId;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName == null ? "" : secondName;
    }

    public void setSecondPos(int secondPos) {
        this.secondPos = secondPos;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode == null ? "" : thirdCode;
    }

    public void setThirdId(int thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName == null ? "" : thirdName;
    }

    public void setThirdPos(int thirdPos) {
        this.thirdPos = thirdPos;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }
}
