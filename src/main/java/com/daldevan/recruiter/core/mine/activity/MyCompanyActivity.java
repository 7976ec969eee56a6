/*
 * Shows the recruiter's companies in a pull-to-refresh list that is fetched in one request, with
 * no paging. onCreate binds the views, sets the title bar and an add icon, wires the list and the
 * refresh listener, and then starts the first load behind a wait indicator. loadCompanies serves
 * both the first load and every pull-down refresh. It hands the rows, or null on failure, to the
 * adapter together with an empty layout whose button opens AddCompanyActivity. Tapping a child
 * view inside a row previews that company's qualification file as a single image, and the add icon
 * also opens AddCompanyActivity.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.mine.adapter.CompanyAdapter;
import com.daldevan.recruiter.entity.CompanyListBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.views.EmptyViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyActivity extends BaseActivity {

    @BindView(R.id.title_more_img)
    ImageView titleMoreImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created when the fields are initialised, with the activity as context, and used only by the
     * one RecyclerView.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private CompanyAdapter adapter;
    private static final int PAGE_SIZE = 12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_company);
        ButterKnife.bind(this);
        TitleBar titleBar = new TitleBar(this, true);
        titleBar.setTitle(getString(R.string.my_company));
        titleMoreImg.setImageResource(R.mipmap.ic_add);
        setupRecyclerView();
        setupRefresh();
        showWaitProgress(true);
        loadCompanies();
    }

    private void setupRecyclerView() {
        // Starts with an empty list, so rows arrive only through setRefreshData in loadCompanies.
        adapter = new CompanyAdapter(-1, new ArrayList<>(),this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.openLoadAnimation();
        // The second call picks the alpha fade-in, and isFirstOnly makes each row animate only the
        // first time it appears, not on every rebind.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ImageInfo> list = new ArrayList<>();
                ImageInfo info = new ImageInfo();
                // The listener's own parameter is also named adapter, so the outer field is
                // reached through MyCompanyActivity.this to read the row at the tapped position.
                info.setOriginUrl(MyCompanyActivity.this.adapter.getData().get(position).getQualifyFile());
                info.setThumbnailUrl(MyCompanyActivity.this.adapter.getData().get(position).getQualifyFile());
                list.add(info);
                // The same URL serves as original and thumbnail, so the preview opens one image at
                // index 0 with the download button hidden.
                ImagePreview.getInstance().setContext(MyCompanyActivity.this.activity).setIndex(0).setImageInfoList(list).setShowDownButton(false).setZoomTransitionDuration(500).start();
            }
        });
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener()  {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCompanies();
            }
        });
        // Only pull-down refresh is enabled, since the whole list comes back in one request.
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick(R.id.title_more_img)
    void onClick(View view) {
        if (view.getId() == R.id.title_more_img) {
            ActivityNavigator.startActivity(activity, AddCompanyActivity.class);
        }
    }

    private void loadCompanies() {
        ResultCallback<CompanyListBean> callback = new ResultCallback<CompanyListBean>() {
            @Override
            public void onSuccess(CompanyListBean result) {
                showWaitProgress(false);
                // Passes the refresh layout and an empty-state view along with the rows; the empty
                // view's button leads to AddCompanyActivity.
                adapter.setRefreshData(result.getData(), refreshLayout,
                        EmptyViews.createSingleButtonEmptyLayout(activity,
                                getString(R.string.company_blank_title),
                                getString(R.string.company_blank_subtitle),
                                getString(R.string.to_auth), AddCompanyActivity.class));
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
                // On failure the error is shown, and null takes the place of the list, with the
                // same empty-state view a successful empty result would get.
                adapter.setRefreshData(null, refreshLayout,
                        EmptyViews.createSingleButtonEmptyLayout(activity,
                                getString(R.string.company_blank_title),
                                getString(R.string.company_blank_subtitle),
                                getString(R.string.to_auth), AddCompanyActivity.class));
            }
        };

        // The initial load and each refresh both go through this one call, with the callback
        // wrapped in a RequestObserver tied to this activity.
        ApiRequests.getCompanyList(new RequestObserver(this, callback));
    }
}
