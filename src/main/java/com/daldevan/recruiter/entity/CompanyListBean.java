package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

import java.util.List;

/**
 * The user's companies. data may be null; the adapter treats null as an empty list.
 */
public class CompanyListBean extends ResultWrapper<List<Company>> {
}
