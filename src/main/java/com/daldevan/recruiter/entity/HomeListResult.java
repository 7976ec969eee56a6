package com.daldevan.recruiter.entity;

/**
 * Recommended workers of the home page: the same page of workers as WorkerListResultBean.
 */
public class HomeListResult extends WorkerListResultBean {
}
