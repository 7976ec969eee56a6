/*
 * Holds one page of JobEntity records along with paging counters (total, size, current, pages) and
 * two other ints, workerId and language. The class does not relate the counters to each other or
 * to the size of the records list, so callers receive them exactly as set.
 */
package com.daldevan.recruiter.entity;

import java.util.ArrayList;
import java.util.List;

public class JobListEntity {

    private int total;
    private int size;
    private int current;
    private int pages;
    private int workerId;
    private int language;
    private List<JobEntity> records;

    public int getCurrent() {
        return current;
    }

    public int getLanguage() {
        return language;
    }

    public int getPages() {
        return pages;
    }

    /**
     * A null records field yields a new empty list that is not stored, so adding to it does not
     * change this object.
     */
    public List<JobEntity> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public int getWorkerId() {
        return workerId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<JobEntity> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }
}
