/*
 * Shows a paged list of application-related messages fetched from ApiRequests.getMessages, and
 * lets the user open the item each message points to. onCreate binds the views, wires the adapter
 * and the pull-to-refresh and load-more listeners, then loads page 1. Both listeners go through
 * loadNews, whose flag decides whether results replace or extend the list, while the page field
 * tracks which page to ask for. Tapping a row asks the server to mark it read and also opens a
 * detail screen chosen from the message's jump type and JSON parameters.
 */
package com.daldevan.recruiter.core.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.activity.ApplicationDetailsActivity;
import com.daldevan.recruiter.core.home.activity.JobDetailsActivity;
import com.daldevan.recruiter.core.message.adapter.DeliveryMessageAdapter;
import com.daldevan.recruiter.core.mine.activity.InterviewActivity;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.MessageResultBean;
import com.daldevan.recruiter.entity.NewsEntity;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.utils.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationNewsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private DeliveryMessageAdapter adapter;
    private List<NewsEntity> news = new ArrayList<>();
    /**
     * Next page to request, 1-based. Refresh resets it to 1, and each load-more raises it before
     * the request and lowers it again if that load fails.
     */
    private int page = 1;
    /**
     * Index of the last tapped row, set by the click handler so openNewsDetail can read the same
     * item without taking it as an argument.
     */
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_news);
        // Binding must come before initAdapter and initRefreshListeners, which use recyclerView
        // and refreshLayout.
        ButterKnife.bind(this);
        TitleBar titleBar = new TitleBar(this, false);
        titleBar.setTitle(getString(R.string.delivery_message));
        initAdapter();
        initRefreshListeners();
        showWaitProgress(true);
        loadNews(true);
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadNews(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                loadNews(false);
            }
        });
    }

    private void initAdapter() {
        adapter = new DeliveryMessageAdapter(R.layout.item_application_news, news, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                position = i;
                // openNewsDetail runs right after the read request is issued and does not depend
                // on its result.
                markNewsRead(adapter.getData().get(position).getAppMessageId(), position);
                openNewsDetail();
            }
        });
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
    }

    private void openNewsDetail() {
        Bundle bundle = new Bundle();
        try {
            // The four types checked first lead to application details and expect a resumeId in
            // the JSON jumpParam. JOB expects a jobId, and INTERVIEW expects an interviewTime
            // string, which DateUtils reformats. Any other type, including null, opens nothing.
            if ("RECOMMEND".equals(adapter.getData().get(position).getJumpType()) ||
                    "CHECKED".equals(adapter.getData().get(position).getJumpType()) ||
                    "PROCEDURE_ITEM_REVEAL".equals(adapter.getData().get(position).getJumpType()) ||
                    "PROCEDURE_COMPLETE".equals(adapter.getData().get(position).getJumpType())) {
                JSONObject param = new JSONObject(adapter.getData().get(position).getJumpParam());
                bundle.putInt("resumeId", param.getInt("resumeId"));
                ActivityNavigator.startActivityWithBundle(activity, ApplicationDetailsActivity.class, bundle);
            } else if ("JOB".equals(adapter.getData().get(position).getJumpType())) {
                JSONObject param = new JSONObject(adapter.getData().get(position).getJumpParam());
                bundle.putInt("jobId", param.getInt("jobId"));
                ActivityNavigator.startActivityWithBundle(activity, JobDetailsActivity.class, bundle);
            } else if ("INTERVIEW".equals(adapter.getData().get(position).getJumpType())) {
                JSONObject param = new JSONObject(adapter.getData().get(position).getJumpParam());
                bundle.putString("interviewTime", DateUtils.formatIsoDate(param.getString("interviewTime")));
                ActivityNavigator.startActivityWithBundle(activity, InterviewActivity.class, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * If refresh is true, the returned records replace the adapter's rows; if false, they are
     * appended. Both paths read the shared page field, so callers set it before calling.
     */
    private void loadNews(final boolean refresh) {
        ResultCallback<MessageResultBean> callback = new ResultCallback<MessageResultBean>() {
            @Override
            public void onSuccess(MessageResultBean result) {
                showWaitProgress(false);
                if (refresh) {
                    adapter.refresh(result.getData().getRecords(), refreshLayout);
                } else {
                    adapter.appendItems(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                if (refresh) {
                    // A failed refresh still calls the adapter's refresh, with null in place of
                    // records, together with refreshLayout.
                    adapter.refresh(null, refreshLayout);
                } else {
                    // This undoes the increment from onLoadMore. With page at 3, a load-more asks
                    // for 4, fails and returns to 3, so the next load-more asks for 4 again.
                    page--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        // Requests the current page with 10 records per page. The last argument is "2" here and
        // "1" in SystemMessageActivity.
        ApiRequests.getMessages(new RequestObserver(this, callback), page, 10, "2");
    }

    /**
     * The callback captures the position parameter, so the updated row is the one tapped even if
     * the position field changes before the response arrives.
     */
    private void markNewsRead(int messageId, final int position) {
        ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                // The row is flagged read and redrawn only when the response code is 2000000. Any
                // other code, or a failure, leaves it unchanged.
                if (2000000 == result.getCode()) {
                    adapter.getData().get(position).setRead(true);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {

            }
        };
        ApiRequests.getCommonById(new RequestObserver(this, callback), messageId);
    }
}
