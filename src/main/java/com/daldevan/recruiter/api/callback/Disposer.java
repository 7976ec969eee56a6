/*
 * Cancel hook that LoadingHandler calls when its progress dialog is cancelled.
 */
package com.daldevan.recruiter.api.callback;

public interface Disposer {
    public void dispose();
}
