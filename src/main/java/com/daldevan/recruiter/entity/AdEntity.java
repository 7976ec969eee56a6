/*
 * Holds one advertisement record: ids, an image and target link, a click count and timestamps kept
 * as plain strings.
 */
package com.daldevan.recruiter.entity;

import java.io.Serializable;

/**
 * Serializable, so an instance can go into an Intent extra or Bundle; every field is an int or
 * String, which serialize directly.
 */
public class AdEntity implements Serializable {

    private int id;
    private int appType;
    /**
     * Unlike most beans here, the String getters return the field as is, so imgUrl, clickUrl and
     * both times may be null.
     */
    private String imgUrl;
    private int click;//点击次数 
    private String clickUrl;//跳转地址 
    private String updateTime;
    private String createTime;

    public int getAppType() {
        return appType;
    }

    public int getClick() {
        return click;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
