/*
 * Holds one subway entry as an int id, a name and a colour string, and both strings read back as
 * empty rather than null.
 */
package com.daldevan.recruiter.entity;

public class SubwayDto {
    private int subwayId;
    private String subwayName;
    /**
     * Starts empty so the colour is never null, even before the setter runs.
     */
    private String color = "";// 颜色

    public String getColor() {
        return color == null ? "" : color;
    }

    public int getSubwayId() {
        return subwayId;
    }

    public String getSubwayName() {
        return subwayName == null ? "" : subwayName;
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
}
