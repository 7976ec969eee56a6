/*
 * Loads the welfare tree from the server, checks each child whose id appears in the incoming
 * "benefitList", and hands the tree and the checked count to SelectWelfareAdapter. Save collects
 * the checked children from the adapter's list and returns them under "list" with RESULT_OK. Until
 * the tree loads there is no adapter, and save closes the screen without setting a result.
 */
package com.daldevan.recruiter.core.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.position.adapter.SelectWelfareAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.WelfareResultBean;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Welfare picker opened by PublishJobActivity (request 920). The welfare tree is loaded from the
 * server, the items passed in as "benefitList" start checked, and save returns every checked child
 * under "list" with RESULT_OK.
 */
public class SelectWelfareActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SelectWelfareAdapter adapter;
    private List<WelfareResultBean.DataBean.ChildrenBean> benefitList;

    @Override
    protected void initData() {
        super.initData();
        // The current selection of the publish form; matched against the loaded tree by id.
        if (getIntent().hasExtra("benefitList")) {
            // Unchecked cast: the extra must hold a serialized list of ChildrenBean, as the "list"
            // result of save does.
            benefitList = (List<WelfareResultBean.DataBean.ChildrenBean>) getIntent().getSerializableExtra("benefitList");
        } else {
            benefitList = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_welfare);
        new TitleBar(this).setTitle(getString(R.string.welfare));
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        loadWelfare();
    }

    private void loadWelfare() {
        ResultCallback<WelfareResultBean> callback = new ResultCallback<WelfareResultBean>() {
            @Override
            public void onSuccess(WelfareResultBean result) {
                showWaitProgress(false);
                // Only 2000000 counts as success; any other code shows the server's message and
                // leaves the list empty, so save has nothing to return.
                if (2000000 == result.getCode()) {
                    showWelfare(result.getData());
                } else {
                    ToastUtils.getInstance().show(result.getMessage());
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                showError(errorBean);
            }
        };
        showWaitProgress(true);
        ApiRequests.getWelfare(new RequestObserver(this, callback));
    }

    private void showWelfare(List<WelfareResultBean.DataBean> welfare) {
        // Marks the children already chosen on the publish form.
        int checked = 0;
        // Example: "benefitList" ids {3, 7} with 7 under the first group and 3 under the second
        // marks both children and gives checked 2.
        for (WelfareResultBean.DataBean group : welfare) {
            for (WelfareResultBean.DataBean.ChildrenBean child : group.getChildren()) {
                for (WelfareResultBean.DataBean.ChildrenBean selected : benefitList) {
                    // Matched by id, because the passed objects are separate copies and not the
                    // objects of the loaded tree.
                    if (selected.getId() == child.getId()) {
                        child.setChecked(true);
                        checked++;
                        // Stops at the first matching selection, so duplicate ids in "benefitList"
                        // still count a child once.
                        break;
                    }
                }
            }
        }
        // checked is passed along so the adapter begins from the number already selected.
        adapter = new SelectWelfareAdapter(-1, welfare, this);
        adapter.setCheckedCount(checked);
        recyclerView.setAdapter(adapter);
    }

    private void save() {
        // Before the tree has loaded there is nothing to return, so the form keeps its selection.
        if (adapter == null) {
            finish();
            return;
        }
        // Every checked child, group by group, in the order the tree lists them.
        ArrayList<WelfareResultBean.DataBean.ChildrenBean> list = new ArrayList<>();
        // Reads the adapter's list, so checks toggled on screen are what is returned, not the
        // original selection.
        for (WelfareResultBean.DataBean group : adapter.getWelfareList()) {
            for (WelfareResultBean.DataBean.ChildrenBean child : group.getChildren()) {
                if (child.isChecked()) {
                    list.add(child);
                }
            }
        }
        Intent intent = new Intent();
        // Cast to Serializable because ArrayList is one, which lets the list travel as a single
        // extra.
        intent.putExtra("list", (Serializable) list);
        // The caller reads "list" only with RESULT_OK; closing without saving leaves the default
        // RESULT_CANCELED.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
