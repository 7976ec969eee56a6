/*
 * Shows the publishing rules as text under a title bar. onCreate inflates the layout, binds
 * tvContent through ButterKnife, sets the title and then sends one request. The callback hides the
 * wait progress on success and fills the text only when the result code is 2000000, while a
 * failure is passed to showError.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.PublishRuleResult;
import com.daldevan.recruiter.utils.TitleBar;

public class PublishRuleActivity extends BaseActivity {

    // UI references.
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_rule);
        ButterKnife.bind(this);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(getString(R.string.publish_rule));

        loadPublishRule();
    }

    /**
     * The wait progress is shown before sending, so the success callback's showWaitProgress(false)
     * has something to hide.
     */
    private void loadPublishRule() {
        ResultCallback<PublishRuleResult> callback = new ResultCallback<PublishRuleResult>() {
            @Override
            public void onSuccess(PublishRuleResult result) {
                showWaitProgress(false);
                // A successful reply with any other code leaves tvContent as the layout defined
                // it.
                if (2000000 == result.getCode()) {
                    tvContent.setText(result.getData());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        showWaitProgress(true);
        ApiRequests.getPublishRules(new RequestObserver<>(this, callback));
    }
}
