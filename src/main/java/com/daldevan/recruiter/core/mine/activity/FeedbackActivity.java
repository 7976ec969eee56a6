/*
 * Lets the user pick who the feedback is about from a list fetched from the server, then submit a
 * message about them. onCreate binds the views, starts loadComplainants and keeps a character
 * counter in step with the text field. When the list arrives, initAdapter shows it as wrapping
 * chips, and a chip click copies that item's type, id and name into fields. The save click checks
 * those fields and the trimmed text, then submitFeedback posts them. On a success code it opens
 * FeedbackSuccessActivity and closes this screen.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.mine.adapter.ComplainantAdapter;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ComplainantResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.SetComplainRequestBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;

import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private ComplainantAdapter adapter;
    /**
     * Stays null until loadComplainants succeeds; the adapter is built on this same list, so click
     * positions index straight into it.
     */
    private List<ComplainantResultBean.DataBean> complainants;
    private int userId, userRole;
    /**
     * These keep their defaults (0, 0, null) until a chip is clicked; a null or empty
     * complainantName is how the save check detects that nothing was chosen.
     */
    private int complainType, complainantId;
    private String complainantName;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        new TitleBar(this, false).setTitle("");
        // Must come after setContentView and before the etMessage and tvCount uses below, or those
        // fields would still be null.
        ButterKnife.bind(this);
        userId = SharedPrefs.getInt("userId", 0);
        userRole = 0;

        // Only starts the request; the adapter and the chip list appear later, in the success
        // callback.
        loadComplainants();
        // Counts untrimmed characters over a fixed 100, so an empty field shows "0/100", while the
        // save check counts trimmed characters.
        tvCount.setText(etMessage.getText().toString().length() + "/100");
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; typing "hello" into an empty field ends with "5/100".
                tvCount.setText(etMessage.getText().toString().length() + "/100");
            }
        });
    }

    @OnClick(R.id.btn_save)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The selection is checked before the length. With a chip chosen, "   short   "
                // trims to 5 characters, which is under 10, so the min_10 toast shows and nothing
                // is sent.
                if (TextUtils.isEmpty(complainantName))
                    ToastUtils.getInstance().show(getString(R.string.select_feedback_object));
                else if (etMessage.getText().toString().trim().length() < 10)
                    ToastUtils.getInstance().show(getString(R.string.min_10));
                else
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean data) {
                showWaitProgress(false);
                // Only code 2000000 counts as success; any other code shows the server's message
                // and keeps this screen open so the user can send again.
                if (data.getCode() == 2000000) {
                    ActivityNavigator.startActivity(activity, FeedbackSuccessActivity.class);
                    // Closing this screen after starting the next one means back from the success
                    // screen does not return to the filled-in form.
                    noAnimFinish();
                } else {
                    ToastUtils.getInstance().show(data.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        showWaitProgress(true);
        // Built from the fields set by the last chip click plus the trimmed text, the same value
        // the length check measured.
        SetComplainRequestBean bean = new SetComplainRequestBean();
        bean.setComplainType(complainType);
        bean.setContent(etMessage.getText().toString().trim());
        bean.setTheComplainantId(complainantId);
        bean.setTheComplainantName(complainantName);
        ApiRequests.submitComplaint(new RequestObserver<>(this, callback), bean);
    }

    private void initAdapter() {
        adapter = new ComplainantAdapter(R.layout.item_complainant_list, complainants);
        // Lays the chips out left to right, wrapping to new rows as needed.
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(adapter);

        adapter.openLoadAnimation();
        // Items fade in, and isFirstOnly limits the animation to the first time each item appears.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter hides the field, so the field is reached through
                // FeedbackActivity.this to mark the chosen chip.
                FeedbackActivity.this.adapter.setSelectedPosition(position);
                complainType = complainants.get(position).getComplainType();
                complainantId = complainants.get(position).getTheComplainantId();
                complainantName = complainants.get(position).getTheComplainantName();
            }
        });
    }

    private void loadComplainants() {
        ResultCallback<ComplainantResultBean> callback = new ResultCallback<ComplainantResultBean>() {
            @Override
            public void onSuccess(ComplainantResultBean data) {
                showWaitProgress(false);
                complainants = data.getData();
                // The adapter is created only here, so a failed load leaves the list empty and any
                // save attempt stops at the "select" toast.
                initAdapter();
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        showWaitProgress(true);
        // Sends role 0 and the stored user id, which is 0 if none was saved.
        ApiRequests.getComplainants(new RequestObserver<>(this, callback), userRole, userId);
    }
}
