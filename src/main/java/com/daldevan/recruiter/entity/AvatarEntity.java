/*
 * Holds a customer's id with two photo references, a standard photo and a full-body photo.
 */
package com.daldevan.recruiter.entity;

public class AvatarEntity {
    private int customerId;
    private String standardPhoto;
    private String fullbodyPhoto;

    /**
     * Reads the standardPhoto field; the avatar accessors and the field go by different names, and
     * neither accessor maps null.
     */
    public String getAvatar() {
        return standardPhoto;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getFullbodyPhoto() {
        return fullbodyPhoto;
    }

    public void setAvatar(String avatar) {
        this.standardPhoto = avatar;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setFullbodyPhoto(String fullbodyPhoto) {
        this.fullbodyPhoto = fullbodyPhoto;
    }
}
