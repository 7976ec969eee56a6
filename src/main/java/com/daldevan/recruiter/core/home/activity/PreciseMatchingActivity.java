/*
 * Shows a paged list of workers matched to the job whose id arrives in the "jobId" intent extra,
 * and lets the user re-sort that list. Every request goes through loadWorkers. The first load,
 * pull-to-refresh and a new sort choice all fetch page 1 and replace the list, while load-more
 * moves pageNo forward and appends. pageNo, sortType and jobId are shared state read by each
 * request, so sortType must be set before the reload starts. Tapping a row opens that worker's
 * profile with the job id and the row's customer id.
 */
package com.daldevan.recruiter.core.home.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.daldevan.recruiter.core.enlist.adapter.LabelListAdapter;
import com.daldevan.recruiter.core.home.adapter.SearchAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.entity.WorkerListResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PreciseMatchingActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    private SearchAdapter searchAdapter;
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * The same list instance is handed to SearchAdapter in initRecyclerView, so it is the
     * adapter's initial data.
     */
    private List<WorkerBean> workers = new ArrayList<>();
    // 0 = default order, otherwise the selected sort option
    private int sortType = 0;
    /**
     * One-based page number sent with each request; pages hold 10 workers.
     */
    private int pageNo = 1;
    /**
     * Sent unchanged with every request and forwarded to the profile screen on row tap.
     */
    private int jobId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_precise_matching);
        ButterKnife.bind(this);
        // Falls back to -1 when the launching intent carries no "jobId" extra.
        jobId = getIntent().getIntExtra("jobId", -1);
        initRecyclerView();
        initRefreshLayout();
        // The wait indicator is shown before the first fetch and hidden in the success callback.
        showWaitProgress(true);
        loadWorkers(true);
    }

    @OnClick({R.id.tv_sort, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // While the popup is open the arrow switches to the theme-colored pull icon;
                // updateSortIcon replaces it when the popup is dismissed.
                Drawable drawableRight = getResources().getDrawable(R.mipmap.home_pull_theme, null);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first.
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tvSort.setCompoundDrawables(null, null, drawableRight, null);
                showSortPopup(view, this, sortType);
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called on popup dismiss: the plain pull icon means default order (0), and the theme-colored
     * down icon marks any other sort choice.
     */
    private void updateSortIcon() {
        Drawable drawableRight;
        if (sortType == 0) {
            drawableRight = getResources().getDrawable(R.mipmap.home_pull, null);
        } else {
            drawableRight = getResources().getDrawable(R.mipmap.home_down_theme, null);
        }
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvSort.setCompoundDrawables(null, null, drawableRight, null);
    }

    private void initRecyclerView() {
        searchAdapter = new SearchAdapter(-1, workers, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("jobId", jobId);
                // The position indexes the adapter's current data, which reflects the last refresh
                // plus any appended pages.
                bundle.putInt("customerId", searchAdapter.getData().get(position).getCustomerId());
                ActivityNavigator.startActivityWithBundle(PreciseMatchingActivity.this, PersonalInfoActivity.class, bundle);
            }
        });
        // The items fade in (ALPHAIN), and isFirstOnly(true) limits the animation to the first
        // time each item appears.
        searchAdapter.openLoadAnimation();
        searchAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        searchAdapter.isFirstOnly(true);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadWorkers(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the request fails, the page number is stepped back again.
                pageNo++;
                // false means append: loadWorkers keeps the incremented pageNo and adds the
                // returned records to the list.
                loadWorkers(false);
            }
        });
    }


    /**
     * Used after a sort change to refetch page 1 with the new sortType.
     */
    private void reloadData() {
        loadWorkers(true);
        showWaitProgress(true);
    }

    /**
     * position is the currently selected sort index and is highlighted in the list. Picking entry
     * 0 or 1 makes that index the new sortType.
     */
    private void showSortPopup(View view, final Activity activity, int position) {
        View popView = View.inflate(activity, R.layout.pop_match_sort_layout, null);
        final List<String> list = new ArrayList<>();
        list.add(activity.getString(R.string.default_sort));
        list.add(activity.getString(R.string.latest_priority));
        ListView pop_list = (ListView) popView.findViewById(R.id.listView);
        LabelListAdapter labelListAdapter = new LabelListAdapter(activity, list);
        pop_list.setAdapter(labelListAdapter);
        labelListAdapter.setSelectedIndex(position);
        playPopupAnimation(popView);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        final PopupWindow popWindow = new PopupWindow(popView, -1, -2);
        pop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sort is applied before dismiss, so the dismiss listener's updateSortIcon
                // already sees the new sortType.
                onSortSelected(popWindow, position, list.get(position));
                popWindow.dismiss();
            }
        });
        // A fully transparent background, so only the inflated layout is visible.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.showAsDropDown(view, 49, 10, 10);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.update();
        // dim the activity while the popup is shown
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        // This runs on every dismissal, whether from an item pick or an outside touch, so the
        // window alpha always returns to 1.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
                updateSortIcon();
            }
        });

    }

    // fade in while sliding down from above
    private void playPopupAnimation(View view) {
        // false lets each child animation keep its own interpolator; both children run for 300 ms.
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);

        // The Y offset starts at -1.0 of the view's own height, one full height above, and ends at
        // 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        view.startAnimation(animationSet);
    }

    /**
     * refresh=true forces page 1 and replaces the list; false requests the current pageNo and
     * appends to the list.
     */
    private void loadWorkers(final boolean refresh) {
        if (refresh) pageNo = 1;

        ResultCallback callback = new ResultCallback<WorkerListResultBean>() {
            @Override
            public void onSuccess(final WorkerListResultBean responseData) {
                showWaitProgress(false);
                if (refresh) {
                    searchAdapter.refreshData(responseData.getData().getRecords(), refreshLayout);
                } else {
                    searchAdapter.loadMoreWorkers(responseData.getData().getRecords(), refreshLayout);
                }
            }

            @Override
            public void onFailure(final ErrorBean errorBean) {
                showError(errorBean);
                if (refresh) {
                    // A failed refresh hands the adapter null instead of records.
                    searchAdapter.refreshData(null, refreshLayout);
                } else {
                    // This steps back the page that failed, so the next load-more asks for it
                    // again. For example, a failure on page 3 resets pageNo to 2, and the next
                    // pull increments it back to 3. The guard keeps pageNo at 1 or above.
                    if (pageNo > 1) pageNo--;
                    // Ends the footer's loading state so the user can pull to load more again.
                    refreshLayout.finishLoadMore(true);
                }
            }

        };

        // Requests 10 workers per page for jobId, ordered by the current sortType.
        ApiRequests.getWorkerListFull(new RequestObserver(this,
                callback), jobId, pageNo, 10, sortType);
    }


    /**
     * Sort index 0 restores the generic "sort by" label in the normal text color. Any other index
     * shows the chosen option's name in the theme color.
     */
    private void onSortSelected(PopupWindow popupWindow, int position, String name) {
        sortType = position;
        reloadData();

        if (sortType == 0) {
            tvSort.setText(getString(R.string.sort_by));
            tvSort.setTextColor(getColor(R.color.text_color));
        } else {
            tvSort.setText(name);
            tvSort.setTextColor(getColor(R.color.theme_2));
        }

    }

}
