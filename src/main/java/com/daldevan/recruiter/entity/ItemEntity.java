/*
 * Pairs a name string with a value string; the getters return "" for null, and the setters store
 * "" for null.
 */
package com.daldevan.recruiter.entity;

public class ItemEntity {
    /**
     * Assigns the fields directly, bypassing the setters, so null arguments are stored as null;
     * the getters still return "" for them.
     */
    public ItemEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public ItemEntity() {

    }

    private String name;
    private String value;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

    public void setValue(String value) {
        if (value == null) {
            value = "";
        }
        this.value = value;
    }
}
