/*
 * One subway entry with an id, a name and a colour string; both strings read back as "" rather
 * than null.
 */
package com.daldevan.recruiter.core.position.bean;

import java.io.Serializable;

public class SubwayInfo implements Serializable {
    private int subwayId;
    private String subwayName;
    /**
     * Starts as "" while subwayName starts null; the getters hide the difference by returning ""
     * for either.
     */
    private String color = "";

    public void setSubwayId(int subwayId) {
        this.subwayId = subwayId;
    }

    public int getSubwayId() {
        return subwayId;
    }

    public String getSubwayName() {
        return subwayName == null ? "" : subwayName;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public void setSubwayName(String subwayName) {
        this.subwayName = subwayName == null ? "" : subwayName;
    }

    public void setColor(String color) {
        this.color = color == null ? "" : color;
    }
}
