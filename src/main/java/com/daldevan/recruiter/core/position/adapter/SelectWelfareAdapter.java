/*
 * Shows a list of welfare groups, each row holding its name and a nested RecyclerView of child
 * options laid out by FlowLayoutManager. Tapping a child flips its checked flag, redraws that
 * nested list and moves checkedCount up or down by one. The flags are written on the beans in
 * welfareList, the same list given to the base adapter, so a caller reads the selection back
 * through getWelfareList.
 */
package com.daldevan.recruiter.core.position.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.WelfareResultBean;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectWelfareAdapter extends BaseQuickAdapter<WelfareResultBean.DataBean, BaseViewHolder> {

    /**
     * Same list object handed to the base adapter; the tap handler writes checked flags into it by
     * row and child index.
     */
    private List<WelfareResultBean.DataBean> welfareList;
    /**
     * Running tally: each tap adds or subtracts one from whatever value setCheckedCount last set,
     * starting from 0.
     */
    private int checkedCount = 0;
    private Context context;

    public List<WelfareResultBean.DataBean> getWelfareList() {
        // A null list gives a new empty list on every call, so items added to that result are not
        // kept.
        return welfareList == null ? new ArrayList<>() : welfareList;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public SelectWelfareAdapter(int layoutResId, @Nullable List<WelfareResultBean.DataBean> data, Context activity) {
        super(R.layout.item_select_welfare, data);
        welfareList = data;
        context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WelfareResultBean.DataBean item) {
        // Captured here so the tap listener built below can index welfareList by this row.
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getWelfareName());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        final List<WelfareResultBean.DataBean.ChildrenBean> childrenList = item.getChildren();

        bindChildWelfares(recyclerView, position, childrenList);
    }

    /**
     * Each bind creates a new sub-adapter and layout manager for the row's nested list, replacing
     * whatever a recycled row held.
     */
    private void bindChildWelfares(RecyclerView recyclerView, final int mPosition, final List<WelfareResultBean.DataBean.ChildrenBean> childrenList) {
        //渲染标签子布局
        SelectWelfareSubAdapter adapter = new SelectWelfareSubAdapter(R.layout.item_select_welfare_sub, childrenList);
        FlowLayoutManager mFlowManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(mFlowManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping an unchecked child marks it checked and moves the count from 2
                // to 3; a second tap on it returns both to where they started.
                if (childrenList.get(position).isChecked()) {
                    childrenList.get(position).setChecked(false);
                    adapter.notifyDataSetChanged();
                    welfareList.get(mPosition).getChildren().get(position).setChecked(false);
                    checkedCount--;
                } else {
                    childrenList.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                    welfareList.get(mPosition).getChildren().get(position).setChecked(true);
                    checkedCount++;
                }
            }
        });
    }

}
