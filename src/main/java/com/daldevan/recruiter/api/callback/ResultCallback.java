/*
 * Receives a request's outcome: the parsed result, or an ErrorBean describing the failure.
 */
package com.daldevan.recruiter.api.callback;

import com.daldevan.recruiter.entity.ErrorBean;

public interface ResultCallback<T> {
    void onSuccess(T t);
    void onFailure(ErrorBean bean);
}
