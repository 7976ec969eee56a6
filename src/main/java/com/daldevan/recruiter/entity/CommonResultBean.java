package com.daldevan.recruiter.entity;

import com.daldevan.recruiter.api.ResultWrapper;

/**
 * Response whose data the callers do not read; only code and message are used.
 */
public class CommonResultBean extends ResultWrapper<Object> {
}
