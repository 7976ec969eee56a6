package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The dates that have interviews, as the server's date strings.
 */
public class InterViewTimesResultBean extends ResultWrapper<List<String>> {

    @Override
    public List<String> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
