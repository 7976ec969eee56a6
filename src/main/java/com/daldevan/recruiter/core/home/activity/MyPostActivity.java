/*
 * Lists the recruiter's own job positions in a paged, pull-to-refresh list and lets the user pick
 * one to invite the candidate whose id came in the launching intent. Tapping a row first asks the
 * server whether that candidate may be invited to the chosen job. A positive answer opens a
 * confirm dialog that sends the invitation, a negative one shows a tip popup, and a non-success
 * code shows the server message as a toast. The page counter and customerId are shared by the
 * listeners and the request callbacks, and views must be bound before the list and refresh
 * listeners are set up.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.daldevan.recruiter.core.home.adapter.PreciseMatchingAdapter;
import com.daldevan.recruiter.core.mine.activity.ContactServiceActivity;
import com.daldevan.recruiter.core.position.bean.JobPosition;
import com.daldevan.recruiter.entity.CheckNationalityPermitResult;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.PositionListResult;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivity extends BaseActivity {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.title_more_img)
    ImageView titleMoreImg;
    @BindView(R.id.title_ll_img)
    LinearLayout titleLlImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the displayed positions and handles the empty layout; a refresh replaces its items and
     * a load-more appends to them.
     */
    private PreciseMatchingAdapter adapter;

    /**
     * The invite popup is built again for every confirm request, while the tip popup is created
     * once and reused.
     */
    private PopupWindow invitePopup, matchTipPopup;
    /**
     * The candidate sent with both the eligibility check and the invitation; it stays 0 when the
     * intent carries no "customerId".
     */
    private int customerId;

    /**
     * One-based number of the last requested page. A refresh resets it to 1 and a load-more raises
     * it before requesting, so a failed load-more must undo that rise.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        // Binding must happen before setupRecyclerView and setupRefresh, which use the bound
        // views.
        ButterKnife.bind(this);
        TitleBar titleBar = new TitleBar(this, false);
        titleBar.setTitle(getString(R.string.my_position));

        setupRecyclerView();

        customerId = getIntent().hasExtra("customerId") ? getIntent().getIntExtra("customerId", 0) : 0;

        setupRefresh();

        // The progress indicator is hidden again in onSuccess of this first load.
        showWaitProgress(true);
        loadPositions(true);
    }

    private void setupRecyclerView() {
        adapter = new PreciseMatchingAdapter(-1, new ArrayList<JobPosition>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The adapter field is reached through MyPostActivity.this because the callback
                // parameter of the same name shadows it. The tapped row's job id starts the
                // eligibility check, not the invitation itself.
                checkInviteEligibility(MyPostActivity.this.adapter.getData().get(i).getJobId());
            }
        });
    }

    /**
     * The listener captures jobId, so confirming this dialog invites to the job that was tapped
     * when it was built. The popup is stored in invitePopup so the listener can dismiss it after
     * sending, and each call replaces the field with a new dialog.
     */
    private void showInviteDialog(int jobId) {
        invitePopup = PopupUtils.createConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteCandidate(jobId);
                invitePopup.dismiss();
            }
        }, getString(R.string.confirm_invite_title), "", getString(R.string.confirm), getString(R.string.think_again));
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Restarting at page 1 stops a refresh from continuing where load-more left off.
                page = 1;
                loadPositions(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so loadPositions sends the next page; for example,
                // after pages 1 and 2 are loaded, this asks for 3.
                page++;
                loadPositions(false);
            }
        });
    }

    /**
     * isRefresh chooses between replacing the list, for the first load and pull-to-refresh, and
     * appending to it, for load-more. Both paths pass refreshLayout to the adapter along with the
     * records.
     */
    private void loadPositions(final boolean isRefresh) {
        ResultCallback<PositionListResult> callback = new ResultCallback<PositionListResult>() {
            @Override
            public void onSuccess(PositionListResult result) {
                showWaitProgress(false);
                if (isRefresh) {
                    // The empty layout passed here carries contact-service and publish-job buttons
                    // that lead to ContactServiceActivity and PublishJobActivity.
                    adapter.replaceItems(result.getData().getRecords(), refreshLayout, EmptyViews.createEmptyLayout(activity, getString(R.string.nofind_online_position), getString(R.string.my_post_blank_subtitle), getString(R.string.contact_service), getString(R.string.post), ContactServiceActivity.class, PublishJobActivity.class));
                } else {
                    adapter.loadMoreItems(result.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                if (isRefresh) {
                    // A failed refresh replaces the list with no records and the same empty
                    // layout, so no stale rows remain.
                    adapter.replaceItems(null, refreshLayout, EmptyViews.createEmptyLayout(activity, getString(R.string.nofind_online_position), getString(R.string.my_post_blank_subtitle), getString(R.string.contact_service), getString(R.string.post), ContactServiceActivity.class, PublishJobActivity.class));
                } else {
                    // Undoes the rise made in onLoadMore; for example, a failed request for page 3
                    // leaves page at 2, so the next load-more asks for 3 again.
                    page--;
                    refreshLayout.finishLoadMore(true);
                }
            }
        };
        // The request reads page at call time, so callers must update it before calling.
        ApiRequests.getPositionList(new RequestObserver(activity, callback), 2, page, 10);
    }

    /**
     * Sends the invitation for jobId and customerId. A success code opens the success screen, and
     * any other code shows the server message.
     */
    private void inviteCandidate(int jobId) {
        ResultCallback<CommonResultBean> callback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                showWaitProgress(false);
                // 2000000 is the server's success code
                if (2000000 == result.getCode()) {
                    ActivityNavigator.startActivity(activity, SuccessfulInvitationActivity.class);
                } else {
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        // Shown before the request and hidden in onSuccess.
        showWaitProgress(true);
        ApiRequests.inviteCustomer(
                new RequestObserver(activity, callback),
                jobId,
                customerId);
    }


    /**
     * Asks the server whether customerId may be invited to jobId. With the success code, isData
     * true leads to the confirm dialog and false to the tip popup; any other code shows the
     * message as a toast.
     */
    private void checkInviteEligibility(int jobId) {
        ResultCallback<CheckNationalityPermitResult> callback = new ResultCallback<CheckNationalityPermitResult>() {
            @Override
            public void onSuccess(CheckNationalityPermitResult result) {
                showWaitProgress(false);
                if (2000000 == result.getCode()) {
                    if (result.isData())
                        showInviteDialog(jobId);
                    else
                        showMatchTipDialog();
                } else {
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        showWaitProgress(true);
        ApiRequests.getNationalityPermit(
                new RequestObserver(activity, callback),
                customerId,
                jobId);
    }

    /**
     * Inflated on first use and reused on later calls, so the click listeners are attached only
     * once.
     */
    private void showMatchTipDialog() {
        if (matchTipPopup == null) {
            // The root is null because the view is hosted by a PopupWindow and not attached to a
            // parent layout.
            View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_invite_match_tip, null);
            matchTipPopup = PopupUtils.createPopupWindow(popupView, this);
            popupView.findViewById(R.id.btn_contact_service).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatHelper.openCustomerService(activity);
                    matchTipPopup.dismiss();
                }
            });
            popupView.findViewById(R.id.btn_select_extra_position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the tip returns the user to the list to pick another position.
                    matchTipPopup.dismiss();
                }
            });
        }

        PopupUtils.showDimmedCenter(matchTipPopup, this);
    }
}
