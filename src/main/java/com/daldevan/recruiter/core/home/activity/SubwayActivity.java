/*
 * Lets the user pick subway stations, up to a limit, from lines loaded over the network, and hands
 * the picks back to the calling screen. onCreate reads earlier picks and the limit from the
 * intent, then starts loadSubways. Its success callback ticks the matching stations, then builds
 * the chip list of picks and the expandable line/station list. Picks come from tapping a station
 * in the expandable list or a row in the keyword search results, and tapping a chip removes it.
 * selectedSubways is the shared selection the chips show, and hasUnsavedChanges decides whether
 * back asks before leaving.
 */
package com.daldevan.recruiter.core.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.adapter.FlowSelectedLocationAdapter;
import com.daldevan.recruiter.core.home.adapter.SubwayExpandableAdapter;
import com.daldevan.recruiter.core.home.adapter.TypeSearchResultAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.SubwayResultBean;
import com.daldevan.recruiter.entity.TypeSearchBean;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.ToastUtils;
import com.daldevan.recruiter.views.ClearEditText;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubwayActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.et_search_content)
    ClearEditText etSearchContent;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.rv_flow)
    RecyclerView rvFlow;
    @BindView(R.id.elv_subway)
    ExpandableListView elvSubway;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    // 流式布局管理器
    private FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
    // 所有数据
    private List<SubwayResultBean.DataBean> subwayGroups = new ArrayList<>();
    /**
     * Both adapters are built only once loadSubways succeeds. The child-click handler uses
     * flowAdapter and the chip handler uses expandableAdapter, so neither can run before data
     * arrives.
     */
    private SubwayExpandableAdapter expandableAdapter;
    private FlowSelectedLocationAdapter flowAdapter;
    /**
     * Current picks. flowAdapter is given this same list, so it displays it directly. It starts
     * with the contents of initialSubways and is what Save returns under "subwayList".
     */
    private List<SubwayResultBean.DataBean.ChildrenBean> selectedSubways = new ArrayList<>();
    /**
     * Selection passed in by the caller, or an empty list. It is read only by markCheckedItems, to
     * tick the matching stations once data loads.
     */
    private List<SubwayResultBean.DataBean.ChildrenBean> initialSubways;
    /**
     * Set by each add and each chip removal. Back uses it to choose between asking first and
     * leaving at once.
     */
    private boolean hasUnsavedChanges = false;
    /**
     * Upper bound on picks, replaced by the "count" extra when present. Both add paths refuse a
     * pick once the list has reached it.
     */
    private int maxSelectable = 3;

    @OnClick({R.id.title_back, R.id.title_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            // Save returns the current picks with RESULT_OK whether or not anything changed. The
            // keyboard is hidden first so it does not stay up after finish.
            case R.id.title_more:
                KeyboardUtils.hideKeyboard(this);
                Bundle bundle = new Bundle();
                // The cast relies on the list being Serializable, which ArrayList is. The caller
                // reads it back under the same key.
                bundle.putSerializable("subwayList", (Serializable) selectedSubways);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subway);
        ButterKnife.bind(this);
        titleMore.setText(getString(R.string.save));
        titleText.setText(getString(R.string.select_subway_title));
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setTextColor(getResources().getColor(R.color.theme, null));
        rvFlow.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5.0F)));
        // Earlier picks arrive under "subwayList"; without that extra the screen starts with no
        // picks.
        if (getIntent().hasExtra("subwayList")) {
            initialSubways = (List<SubwayResultBean.DataBean.ChildrenBean>) getIntent().getSerializableExtra("subwayList");
        } else {
            initialSubways = new ArrayList<>();
        }
        // The picks are copied into a separate list, so removing a chip never shrinks
        // initialSubways, which markCheckedItems reads later.
        selectedSubways.addAll(initialSubways);
        maxSelectable = getIntent().hasExtra("count") ?
                getIntent().getIntExtra("count", maxSelectable) : maxSelectable;
        // The limit is formatted into the label; with no "count" extra it shows 3.
        tvMax.setText(String.format(getString(R.string.subway_3), maxSelectable));
        // Loading starts last, so the limit and the initial picks are already set when the
        // callback uses them.
        loadSubways();
    }


    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        // With pending changes, a bottom popup offers three choices: save, leave without saving,
        // or stay. Otherwise back behaves normally.
        if (hasUnsavedChanges) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
            PopupWindow popupWindow = PopupUtils.createPopupWindow(popupView, this);
            TextView tvTitle = popupView.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.confirm_save_title);
            TextView tvSubTitle = popupView.findViewById(R.id.tv_sub_title);
            tvSubTitle.setVisibility(View.GONE);
            TextView tvConfirmSubmit = popupView.findViewById(R.id.tv_agree);
            tvConfirmSubmit.setText(R.string.confirm_save);
            TextView tvNotSave = popupView.findViewById(R.id.tv_second);
            tvNotSave.setVisibility(View.VISIBLE);
            tvNotSave.setText(R.string.not_save_back);
            TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
            tvCancel.setText(getString(R.string.think_again));
            //确认保存
            tvConfirmSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    // Puts the same result as the Save button, so both routes deliver identical
                    // data.
                    bundle.putSerializable("subwayList", (Serializable) SubwayActivity.this.selectedSubways);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            //不保存返回
            tvNotSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    SubwayActivity.this.finish();

                }
            });
            // Cancel only closes the popup, keeping the screen and its picks.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            PopupUtils.showDimmedBottom(popupWindow, this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * init searching
     */
    @OnTextChanged(value = R.id.et_search_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void textChanged() {
        // Whitespace-only input counts as empty and hides the results. Otherwise the trimmed,
        // lower-cased text is searched, matching the lower-casing of names in searchSubways. This
        // runs after every edit, including the programmatic clear in clearSearchInput.
        if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
            rvSearchResult.setVisibility(View.GONE);
        } else {
            searchSubways(etSearchContent.getText().toString().trim().toLowerCase());
        }
    }

    // 获取子类选中项索引
    private void markCheckedItems() {
        // For each incoming pick, scans every station of every line. On a matching subwayId it
        // ticks the loaded station and records that station's group and child index. The cost is
        // picks × stations; for example, 3 picks over 300 stations make 900 comparisons.
        for (int i = 0; i < initialSubways.size(); i++) {
            for (int j = 0; j < subwayGroups.size(); j++) {
                for (int k = 0; k < subwayGroups.get(j).getChildren().size(); k++) {
                    if (initialSubways.get(i).getSubwayId() ==
                            subwayGroups.get(j).getChildren().get(k).getSubwayId()) {
                        subwayGroups.get(j).getChildren().get(k).setChecked(true);
                        subwayGroups.get(j).getChildren().get(k).setGroupPosition(j);
                        subwayGroups.get(j).getChildren().get(k).setChildPosition(k);
                    }
                }
            }
        }
    }

    /**
     * 请求地铁数据
     */
    private void loadSubways() {
        ResultCallback<SubwayResultBean> callback = new ResultCallback<SubwayResultBean>() {
            @Override
            public void onSuccess(SubwayResultBean result) {
                // The loaded list replaces subwayGroups outright. Marking runs before the adapters
                // are built, so the first draw already shows the ticks.
                subwayGroups = result.getData();
                markCheckedItems();
                // Both adapters are created in this callback because each one's click handler
                // notifies the other.
                setupFlowList();
                setupExpandableList();
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };
        // RequestObserver is given this activity and delivers to the callback; the lists stay
        // empty until success.
        ApiRequests.getSubwayLines(new RequestObserver<>(this, callback));
    }

    // 初始化可折叠列表
    private void setupExpandableList() {
        expandableAdapter = new SubwayExpandableAdapter(this, subwayGroups);
        elvSubway.setAdapter(expandableAdapter);
        // 去掉默认箭头
        elvSubway.setGroupIndicator(null);
        elvSubway.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Flips the group's own open flag and redraws. Returning false leaves the actual
                // expand or collapse to ExpandableListView.
                expandableAdapter.getItems().get(groupPosition).setOpen(!expandableAdapter.getItems().get(groupPosition).isOpen());
                expandableAdapter.notifyDataSetChanged();
                return false;
            }
        });
        elvSubway.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The limit is checked first: with a limit of 3 and 3 already picked, any tap only
                // shows the toast.
                if (selectedSubways.size() >= maxSelectable) {
                    ToastUtils.getInstance().show(String.format(getString(R.string.welfare_max), maxSelectable));
                    return false;
                }
                // 是否已存在
                boolean pass = false;
                // Duplicates are detected by subwayId, so a station already in the picks,
                // including one passed in, is refused.
                for (int i = 0; i < selectedSubways.size(); i++) {
                    if (subwayGroups.get(groupPosition).getChildren()
                            .get(childPosition).getSubwayId() == selectedSubways.get(i).getSubwayId()) {
                        ToastUtils.getInstance().show(getString(R.string.label_exists));
                        pass = true;
                        break;
                    }
                }
                if (!pass) {
                    hasUnsavedChanges = true;
                    // The loaded station object itself is added, with its indices recorded, so a
                    // later chip tap can untick the same row.
                    SubwayResultBean.DataBean.ChildrenBean bean = subwayGroups.get(groupPosition).getChildren().get(childPosition);
                    bean.setGroupPosition(groupPosition);
                    bean.setChildPosition(childPosition);
                    selectedSubways.add(bean);
                    flowAdapter.notifyDataSetChanged();
                    subwayGroups.get(groupPosition).getChildren()
                            .get(childPosition).setChecked(true);
                    expandableAdapter.notifyDataSetChanged();
                }
                // Returning false leaves default child-click handling to the list.
                return false;

            }
        });
    }

    // 初始化流式布局列表
    private void setupFlowList() {
        flowAdapter = new FlowSelectedLocationAdapter(R.layout.item_layout_delete, selectedSubways);
        rvFlow.setLayoutManager(flowLayoutManager);
        rvFlow.setAdapter(flowAdapter);
        flowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The indices stored on the pick locate the row to untick in the expandable list.
                // They are read before remove, which shifts later picks down one position.
                int selectedParentPos = selectedSubways.get(position).getGroupPosition();
                int selectedSecondPos = selectedSubways.get(position).getChildPosition();
                expandableAdapter.getItems()
                        .get(selectedParentPos).getChildren()
                        .get(selectedSecondPos).setChecked(false);
                expandableAdapter.notifyDataSetChanged();
                selectedSubways.remove(position);
                flowAdapter.notifyDataSetChanged();
                hasUnsavedChanges = true;
            }
        });
        // Uses load animation type 1, and isFirstOnly makes it play only the first time each item
        // appears.
        flowAdapter.openLoadAnimation();
        flowAdapter.openLoadAnimation(1);
        flowAdapter.isFirstOnly(true);
    }


    /**
     * Setting empty text also fires textChanged, which hides the results for empty input; the list
     * is hidden here as well.
     */
    void clearSearchInput() {
        etSearchContent.setText("");
        rvSearchResult.setVisibility(View.GONE);
    }

    // 搜索地铁线路和站点
    void searchSubways(String s) {
        // Everything is rebuilt on each call: a new result list, a new adapter and a new layout
        // manager.
        rvSearchResult.setVisibility(View.VISIBLE);
        List<TypeSearchBean> results = new ArrayList<>();
        for (int i = 0; i < subwayGroups.size(); i++) {
            if (subwayGroups.get(i).getSubwayName().toLowerCase().contains(s)) {
                for (int k = 0; k < subwayGroups.get(i).getChildren().size(); k++) {
                    TypeSearchBean bean = new TypeSearchBean();
                    bean.setParentName(subwayGroups.get(i).getSubwayName());
                    bean.setSecondName(subwayGroups.get(i).getChildren().get(k).getSubwayName());
                    bean.setParentId(subwayGroups.get(i).getSubwayId());
                    bean.setSecondId(subwayGroups.get(i).getChildren().get(k).getSubwayId());
                    bean.setParentPos(i);
                    bean.setSecondPos(k);
                    results.add(bean);
                }
            }
            // Separately, each station whose own name contains the query is added. The line and
            // station ids and the indices are kept so a tap can select it.
            for (int j = 0; j < subwayGroups.get(i).getChildren().size(); j++) {
                if (subwayGroups.get(i).getChildren().get(j).getSubwayName().toLowerCase().contains(s)) {
                    TypeSearchBean bean = new TypeSearchBean();
                    bean.setParentName(subwayGroups.get(i).getSubwayName());
                    bean.setSecondName(subwayGroups.get(i).getChildren().get(j).getSubwayName());
                    bean.setParentId(subwayGroups.get(i).getSubwayId());
                    bean.setSecondId(subwayGroups.get(i).getChildren().get(j).getSubwayId());
                    bean.setParentPos(i);
                    bean.setSecondPos(j);
                    results.add(bean);
                }
            }
        }
        TypeSearchResultAdapter typeSearchAdapter = new TypeSearchResultAdapter(R.layout.item_parent_category, results, s);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(typeSearchAdapter);
        typeSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 是否已达上限
                boolean pass = selectedSubways.size() >= maxSelectable;
                if (pass) {
                    ToastUtils.getInstance().show(String.format(getString(R.string.welfare_max), maxSelectable));
                    return;
                }
                // 数据是否重复
                boolean exist = false;
                for (int i = 0; i < selectedSubways.size(); i++) {
                    // The tapped row's station id is compared with each pick's subwayId.
                    if (results.get(position).getSecondId() == selectedSubways.get(i).getSubwayId()) {
                        ToastUtils.getInstance().show(getString(R.string.label_exists));
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    hasUnsavedChanges = true;
                    // A new station object is built from the search row instead of reusing the
                    // loaded one. It carries the id, name, checked flag and the row's indices, so
                    // a chip tap can later untick the matching list row.
                    SubwayResultBean.DataBean.ChildrenBean bean = new SubwayResultBean.DataBean.ChildrenBean();
                    bean.setChecked(true);
                    bean.setSubwayId(results.get(position).getSecondId());
                    bean.setSubwayName(results.get(position).getSecondName());
                    // 设置选中项的索引
                    bean.setGroupPosition(results.get(position).getParentPos());
                    bean.setChildPosition(results.get(position).getSecondPos());
                    selectedSubways.add(bean);
                    flowAdapter.notifyDataSetChanged();
                    // 设置可选列表状态
                    subwayGroups.get(results.get(position).getParentPos())
                            .getChildren().get(results.get(position).getSecondPos()).setChecked(true);
                    expandableAdapter.notifyDataSetChanged();
                    // 设置搜索列表状态
                    results.get(position).setChecked(true);
                    typeSearchAdapter.notifyDataSetChanged();
                    // After a successful pick, the field is emptied and the results are hidden.
                    clearSearchInput();

                }
            }
        });
    }
}
