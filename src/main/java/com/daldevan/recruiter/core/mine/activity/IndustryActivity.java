/*
 * Opens the industry screen and asks the server for the code-type entries of type 114. A failed
 * request is passed to showError.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.entity.CodeTypeResultBean;
import com.daldevan.recruiter.entity.ErrorBean;

public class IndustryActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);

        loadIndustries(114, false);
    }

    /**
     * type goes straight into the getCodeTypes request.
     */
    private void loadIndustries(int type, boolean refresh) {
        ResultCallback<CodeTypeResultBean> callback = new ResultCallback<CodeTypeResultBean>() {
            @Override
            public void onSuccess(CodeTypeResultBean data) {

            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        // Unlike the requests in FeedbackActivity, no wait indicator is shown while this one runs.
        ApiRequests.getCodeTypes(new RequestObserver<>(this, callback), type);
    }
}
