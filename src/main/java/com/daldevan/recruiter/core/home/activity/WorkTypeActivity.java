/*
 * Lets the user pick work types from a three-level category tree loaded from the server: exactly
 * one in single mode (when the launching intent has a "single" extra), otherwise up to five.
 * onCreate reads preselected types from the "workTypeList" extra and calls loadWorkTypes; its
 * success callback calls setFlowData to bind the chip strip to selectedList, then setExpandData to
 * build groupList. The first two levels show in the ExpandableListView, and a non-leaf
 * second-level item opens its third-level list in rvWorkType2. Picks from the tree, the
 * third-level list or keyword search all add to selectedList and set checked flags on groupList
 * nodes; tapping a chip removes it through deleteSelect. Saving returns selectedList as the result
 * and, when the intent has "save", first submits the codes to the server.
 */
package com.daldevan.recruiter.core.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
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
import com.daldevan.recruiter.core.home.adapter.FlowSelectedWorkTypeAdapter;
import com.daldevan.recruiter.core.home.adapter.TypeSearchResultAdapter;
import com.daldevan.recruiter.core.home.adapter.WorkTypeAdapter;
import com.daldevan.recruiter.core.home.adapter.WorkTypeCategoryAdapter;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.TypeSearchBean;
import com.daldevan.recruiter.entity.WorkTypeBean;
import com.daldevan.recruiter.entity.WorkTypeResultBean;
import com.daldevan.recruiter.utils.KeyboardUtils;
import com.daldevan.recruiter.utils.PopupUtils;
import com.daldevan.recruiter.utils.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkTypeActivity extends BaseActivity {
    @BindView(R.id.elv_work_type)
    ExpandableListView elvWorkType;
    @BindView(R.id.rv_flow)
    RecyclerView rvFlow;
    @BindView(R.id.rv_work_type2)
    RecyclerView rvWorkType2;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    /**
     * Lays the selected-type chips out in wrapping rows inside rvFlow.
     */
    private FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
    /**
     * Tree data for the expandable list, built by buildGroupData; null until the first successful
     * load, which searchData checks before indexing into it.
     */
    private ArrayList<WorkTypeBean> groupList;
    private WorkTypeCategoryAdapter groupAdapter;
    private WorkTypeAdapter childAdapter;
    private FlowSelectedWorkTypeAdapter selectedAdapter;
    /**
     * Work types the caller marked as already chosen; buildGroupData matches them against the
     * loaded tree by code only.
     */
    private List<WorkTypeBean> workTypeList;
    /**
     * Raw tree returned by the server; replaced on each successful load and read only by
     * buildGroupData.
     */
    private List<WorkTypeBean> workTypeData = new ArrayList<>();
    /**
     * Current picks, passed to selectedAdapter as its data; each change to it here is followed by
     * notifyDataSetChanged on that adapter, and it is put into the result extra as "workTypeList".
     */
    private List<WorkTypeBean> selectedList = new ArrayList<>();
    /**
     * Group index and second-level index of the last tree child clicked; both stay -1 until the
     * first child click, and setChildData reads them to find the third-level list to show.
     */
    private int groupPos = -1;
    private int childPos = -1;
    /**
     * True when the caller passed a "single" extra; a pick then replaces the previous one instead
     * of being appended.
     */
    private boolean single = false;
    /**
     * Tree path of the current pick in single mode: group, second-level and third-level index,
     * with pos3 left at -1 when the pick is a second-level leaf. singleRemove uses the path to
     * uncheck the old pick.
     */
    private int pos1 = -1, pos2 = -1, pos3 = -1;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    TextView titleMore;
    /**
     * Set whenever a pick is added or removed; onBackPressed asks for confirmation only when it is
     * true.
     */
    private boolean change = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_type);
        ButterKnife.bind(this);

        titleMore.setText(getString(R.string.save));
        titleText.setText(getString(R.string.work_type_select));
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setTextColor(getResources().getColor(R.color.theme, null));

        // Puts a 5 dp gap between chips.
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtil.dp2px(5.0F));
        rvFlow.addItemDecoration(decoration);
        // Without this extra the list starts empty, so the matching loops in buildGroupData run
        // zero times and nothing is preselected.
        if (getIntent().hasExtra("workTypeList")) {
            workTypeList = (List<WorkTypeBean>) getIntent().getSerializableExtra("workTypeList");
        } else {
            workTypeList = new ArrayList<>();
        }

        // Only the presence of the "single" extra matters; its value is never read. The max-count
        // label is hidden because a single pick has no limit to show.
        if (getIntent().hasExtra("single")) {
            single = true;
            tvMax.setVisibility(View.GONE);
        } else {
            tvMax.setVisibility(View.VISIBLE);
            // The 5 inserted here must match the hard-coded limit in each click handler and in
            // searchData; changing the limit means changing every one of them.
            tvMax.setText(String.format(" ( " + getString(R.string.up_to_max) + " ) ", 5));

        }
        // Adapters are created only in the load callback, so the tree, chips and search stay empty
        // until the request succeeds.
        loadWorkTypes();
    }

    /**
     * Back goes through onBackPressed so an open third-level list is closed first and unsaved
     * changes are confirmed.
     */
    @OnClick({R.id.title_back, R.id.title_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.title_more:
                KeyboardUtils.hideKeyboard(this);
                Bundle b = new Bundle();
                // selectedList is an ArrayList, which is Serializable, so this cast succeeds.
                b.putSerializable("workTypeList", (Serializable) selectedList);
                Intent i = new Intent();
                i.putExtras(b);
                // The result is set before any submit, so when workTypeSubmit later finishes on
                // success the caller still receives the list. With "save" present the screen
                // closes only if the server accepts the codes.
                setResult(RESULT_OK, i);
                if (getIntent().hasExtra("save")) {
                    workTypeSubmit();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Runs after every edit. Blank or whitespace-only text hides the results; otherwise the
     * trimmed, lowercased keyword is searched, so matching ignores case. For example "  Cook "
     * searches "cook".
     */
    @OnTextChanged(value = R.id.et_search_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void textChanged() {
        if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
            rvSearch.setVisibility(View.GONE);
        } else {
            searchData(etSearchContent.getText().toString().trim().toLowerCase());
        }
    }

    /**
     * Sends the codes of selectedList in chip order and closes the screen only when the response
     * code is 2000000; any other code shows the server message and keeps the screen open so the
     * user can retry.
     */
    private void workTypeSubmit() {
        ResultCallback<CommonResultBean> loginResultCallback = new ResultCallback<CommonResultBean>() {
            @Override
            public void onSuccess(CommonResultBean result) {
                showWaitProgress(false);
                if (2000000 == result.getCode()) {
                    finish();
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
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            codes.add(selectedList.get(i).getCode());
        }
        // The observer is tied to this activity and routes the response to the callback above.
        ApiRequests.submitTags(new RequestObserver(this, loginResultCallback), codes);
    }

    /**
     * Third-level list currently shown in rvWorkType2; it is read from groupList at
     * groupPos/childPos, so checking an entry here updates the same tree node.
     */
    private List<WorkTypeBean> childList = new ArrayList<>();

    private void loadWorkTypes() {
        ResultCallback<WorkTypeResultBean> loginResultCallback = new ResultCallback<WorkTypeResultBean>() {
            @Override
            public void onSuccess(WorkTypeResultBean result) {
                showWaitProgress(false);

                // Only a response code of 2000000 loads data; any other code leaves the screen
                // empty and shows the message.
                if (2000000 == result.getCode()) {
                    workTypeData = result.getData();
                    // setFlowData attaches the chip adapter to selectedList before setExpandData
                    // refills that list with the preselected matches.
                    setFlowData();
                    setExpandData();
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
        ApiRequests.getWorkTypes(new RequestObserver(this, loginResultCallback));
    }

    /**
     * Binds the chip strip to selectedList. Tapping a chip removes that pick and unchecks it in
     * the tree.
     */
    private void setFlowData() {
        selectedAdapter = new FlowSelectedWorkTypeAdapter(R.layout.item_layout_delete, selectedList);
        rvFlow.setLayoutManager(flowLayoutManager);
        rvFlow.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkTypeBean b = selectedList.get(position);
                // deleteSelect runs before the removal because it looks up the tree node by the
                // bean's code.
                deleteSelect(b);
                selectedList.remove(position);
                selectedAdapter.notifyDataSetChanged();
                change = true;
            }
        });
        // BaseQuickAdapter load animation for chips; isFirstOnly(true) plays it only the first
        // time each position appears.
        selectedAdapter.openLoadAnimation();
        selectedAdapter.openLoadAnimation(2);
        selectedAdapter.isFirstOnly(true);
    }

    /**
     * Shows the third-level children of the second-level item at groupPos/childPos, so both must
     * already be set (onChildClick sets them just before calling this). A new adapter is created
     * on each call.
     */
    private void setChildData() {
        childList = groupList.get(groupPos).getChildren().get(childPos).getChildren();
        childAdapter = new WorkTypeAdapter(R.layout.item_parent_category, childList);
        rvWorkType2.setLayoutManager(new LinearLayoutManager(this));
        rvWorkType2.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In single mode singleRemove must run before pos1..pos3 are overwritten, because
                // it uses the old path to uncheck the previous pick. Tapping the current pick
                // again unchecks it and checks it again, so the result is unchanged.
                if (single) {
                    singleRemove();
                    pos1 = groupPos;
                    pos2 = childPos;
                    pos3 = position;
                    selectedList.clear();
                    selectedList.add(childList.get(position));
                    selectedAdapter.notifyDataSetChanged();
                    // childList was read from the same groupList path as the next setChecked call,
                    // so both lines mark the same node checked.
                    childList.get(position).setChecked(true);
                    childAdapter.notifyDataSetChanged();
                    groupList.get(groupPos).getChildren().get(childPos).getChildren().get(position).setChecked(true);
                    change=true;
                } else {
                    // The multi-select limit is 5: with five chips a sixth tap only shows the
                    // limit toast. Below the limit a pick whose code is already in selectedList
                    // shows the exists toast and is not added again.
                    if (selectedList.size() < 5) {
                        boolean isExist = false;
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (childList.get(position).getCode().equals(selectedList.get(i).getCode())) {
                                ToastUtils.getInstance().show(getString(R.string.label_exists));
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            change=true;
                            selectedList.add(childList.get(position));
                            selectedAdapter.notifyDataSetChanged();
                            childList.get(position).setChecked(true);
                            childAdapter.notifyDataSetChanged();
                            groupList.get(groupPos).getChildren().get(childPos).getChildren().get(position).setChecked(true);
                        }
                    } else {
                        ToastUtils.getInstance().show(String.format(getString(R.string.up_to_max), 5));
                    }
                }
            }
        });

        childAdapter.openLoadAnimation();
        // BaseQuickAdapter animation settings for the third-level list; the animation plays only
        // on first display of each row.
        childAdapter.openLoadAnimation(1);
        childAdapter.isFirstOnly(true);
    }

    /**
     * Builds groupList from the loaded data and wires the expandable list. Clicking a second-level
     * leaf (type value 2) selects it directly; any other second-level item opens its third-level
     * list in rvWorkType2.
     */
    private void setExpandData() {
        groupList = buildGroupData();
        groupAdapter = new WorkTypeCategoryAdapter(this, groupList);
        elvWorkType.setAdapter(groupAdapter);
        elvWorkType.setGroupIndicator(null);
        elvWorkType.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                groupAdapter.setSelectedPosition(-1, -1);
                rvWorkType2.setVisibility(View.GONE);
                groupList.get(groupPosition).setUp(!groupList.get(groupPosition).isUp());
                groupAdapter.notifyDataSetChanged();
                // Returning false lets ExpandableListView expand or collapse the group itself.
                return false;
            }
        });
        elvWorkType.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                // The previously opened non-leaf item had its up flag cleared when its list
                // opened, so it is set back before groupPos/childPos move to the new child. Leaf
                // items never had the flag cleared, so they are skipped.
                if (groupPos >= 0 && childPos >= 0 && 2 !=
                        groupList.get(groupPos).getChildren().get(childPos).getTypeValue())
                    groupAdapter.getItems().get(groupPos).getChildren().get(childPos).setUp(true);
                groupPos = groupPosition;
                childPos = childPosition;
                final WorkTypeBean workTypeBean = groupList.get(groupPos).getChildren().get(childPos);
                // type value 2: a selectable leaf, otherwise it opens the third-level list
                if (2 == workTypeBean.getTypeValue()) {
                    if (single) {
                        change=true;
                        singleRemove();
                        pos1 = groupPos;
                        pos2 = childPos;
                        // -1 marks the pick as a second-level item, so a later singleRemove
                        // unchecks it at that level.
                        pos3 = -1;
                        groupAdapter.getItems().get(groupPos).getChildren().get(childPos).setChecked(true);
                        selectedList.clear();
                        selectedList.add(workTypeBean);
                        selectedAdapter.notifyDataSetChanged();
                        groupAdapter.getItems().get(groupPos).getChildren().get(childPos)
                                .setChecked(true);
                        groupAdapter.notifyDataSetChanged();
                    } else {
                        // Same limit of 5 and code-based duplicate check as the third-level list,
                        // so the same type cannot be added twice from either place.
                        if (selectedList.size() < 5) {
                            boolean isExist = false;
                            for (int i = 0; i < selectedList.size(); i++) {
                                if (workTypeBean.getCode().equals(selectedList.get(i).getCode())) {
                                    ToastUtils.getInstance().show(getString(R.string.label_exists));
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                change=true;
                                selectedList.add(workTypeBean);
                                selectedAdapter.notifyDataSetChanged();
                                groupAdapter.getItems().get(groupPos).getChildren().get(childPos)
                                        .setChecked(true);
                                groupAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.getInstance().show(String.format(getString(R.string.up_to_max), 5));
                        }
                    }
                    // Picking a leaf closes any open third-level list and clears the highlighted
                    // child.
                    rvWorkType2.setVisibility(View.GONE);
                    groupAdapter.setSelectedPosition(-1, -1);
                } else {
                    // The keyboard is hidden so the search field does not cover the third-level
                    // list that slides in.
                    KeyboardUtils.hideKeyboard(WorkTypeActivity.this);
                    rvWorkType2.setVisibility(View.VISIBLE);
                    if (View.VISIBLE == rvWorkType2.getVisibility()) {
                        fadeSlideIn(rvWorkType2);
                    }
                    // setChildData reads groupPos/childPos, which were updated above, so it shows
                    // the children of the item just clicked.
                    setChildData();
                    groupAdapter.setSelectedPosition(groupPosition, childPosition);
                    // Clears the up flag on the opened item; the next child click sets it back.
                    groupAdapter.getItems().get(groupPos).getChildren().get(childPos)
                            .setUp(false);
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    // Marks the preselected work types as checked and builds the two-level group list.
    private ArrayList<WorkTypeBean> buildGroupData() {
        // selectedList is rebuilt from scratch, so a reload never keeps picks from an earlier
        // load.
        selectedList.clear();
        // For each preselected type, a code match at the second level wins; otherwise that item's
        // third-level children are searched. For example, a code found as child k of group j is
        // checked and added, and the scan of group j stops there.
        for (int i = 0; i < workTypeList.size(); i++) {
            for (int j = 0; j < workTypeData.size(); j++) {
                for (int k = 0; k < workTypeData.get(j).getChildren().size(); k++) {
                    if (workTypeList.get(i).getCode().equals(workTypeData.get(j)
                            .getChildren().get(k).getCode())) {
                        if (single) {
                            pos1 = j;
                            pos2 = k;
                        }
                        workTypeData.get(j).getChildren().get(k).setChecked(true);
                        selectedList.add(workTypeData.get(j).getChildren().get(k));
                        // This break leaves only the second-level loop of the current group; later
                        // groups are still scanned, so a code present in several groups is added
                        // once per group.
                        break;
                    } else {
                        for (int l = 0; l < workTypeData.get(j).getChildren().get(k)
                                .getChildren().size(); l++) {
                            if (workTypeList.get(i).getCode().equals(workTypeData.get(j)
                                    .getChildren().get(k).getChildren().get(l).getCode())) {
                                if (single) {
                                    pos1 = j;
                                    pos2 = k;
                                    pos3 = l;
                                }
                                workTypeData.get(j).getChildren().get(k).getChildren()
                                        .get(l).setChecked(true);
                                selectedList.add(
                                        workTypeData.get(j).getChildren().get(k)
                                                .getChildren().get(l));
                                break;
                            }
                        }
                    }
                }
            }

        }
        // Wraps each group in a new bean with level 1 and each second-level item in a new bean
        // with level 2 added as a sub-item; third-level children are passed through as they are.
        ArrayList<WorkTypeBean> parent = new ArrayList<>();
        for (int i = 0; i < workTypeData.size(); i++) {
            WorkTypeBean parentBean = new WorkTypeBean(workTypeData.get(i).getFullName(),
                    workTypeData.get(i).getCode(), workTypeData.get(i).getParentCode(),
                    workTypeData.get(i).getChildren(), 0, workTypeData.get(i).getTypeValue());
            parentBean.setCurlevel(1);
            for (int j = 0; j < workTypeData.get(i).getChildren().size(); j++) {
                WorkTypeBean child = new WorkTypeBean(workTypeData.get(i).getChildren().get(j).getFullName(),
                        workTypeData.get(i).getChildren().get(j).getCode(), workTypeData.get(i).getChildren().get(j).getParentCode(),
                        workTypeData.get(i).getChildren().get(j).getChildren(), 1, workTypeData.get(i).getChildren().get(j).getTypeValue());
                child.setCurlevel(2);
                parentBean.addSubItem(child);
            }
            parent.add(parentBean);
        }
        return parent;
    }

    // Unchecks the previous selection in single-select mode.
    private void singleRemove() {
        // Does nothing before the first single pick, when pos1 and pos2 are still -1.
        if (pos1 != -1 && pos2 != -1) {
            // pos3 decides which level holds the old pick: a third-level child when set, otherwise
            // the second-level item itself.
            if (pos3 != -1) {
                groupList.get(pos1).getChildren().get(pos2).getChildren().get(pos3)
                        .setChecked(false);
            } else {
                groupList.get(pos1).getChildren().get(pos2).setChecked(false);
            }
        }
    }

    /**
     * Unchecks the first tree node whose code equals the removed chip's code. A second-level match
     * only redraws the tree. For a third-level match, if that item's list is open in rvWorkType2,
     * the matching childList entry is unchecked too so the visible list updates; in every case the
     * method returns after the first match.
     */
    private void deleteSelect(WorkTypeBean bean) {
        for (int i = 0; i < groupList.size(); i++) {
            WorkTypeBean parent = groupList.get(i);
            for (int j = 0; j < parent.getChildren().size(); j++) {
                WorkTypeBean secondChild = parent.getChildren().get(j);
                if (bean.getCode().equals(secondChild.getCode())) {
                    groupList.get(i).getChildren().get(j).setChecked(false);
                    groupAdapter.notifyDataSetChanged();
                    return;
                } else {
                    for (int k = 0; k < secondChild.getChildren().size(); k++) {
                        WorkTypeBean thirdChild = secondChild.getChildren().get(k);
                        if (bean.getCode().equals(thirdChild.getCode())) {
                            groupList.get(i).getChildren().get(j).getChildren().get(k).setChecked(false);
                            groupAdapter.notifyDataSetChanged();
                            // groupPos/childPos equal to i/j means the open third-level list
                            // belongs to the same second-level item as the removed pick.
                            if (groupPos == i && childPos == j) {
                                if (View.VISIBLE == rvWorkType2.getVisibility()) {
                                    for (int m = 0; m < childList.size(); m++) {
                                        if (childList.get(m).getCode().equals(bean.getCode())) {
                                            childList.get(m).setChecked(false);
                                            childAdapter.notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Plays a 300 ms fade from transparent to opaque together with a slide from half the view's
     * own width to the right into its place. AnimationSet(false) lets each part keep its own
     * interpolator.
     */
    private static void fadeSlideIn(View view) {
        AnimationSet set = new AnimationSet(false);
        Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(300L);
        Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.5F, Animation.ABSOLUTE
                , 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.ABSOLUTE, 0.0F);
        slideIn.setDuration(300L);
        set.addAnimation(fadeIn);
        set.addAnimation(slideIn);
        view.startAnimation(set);
    }

    /**
     * Rebuilds the result list for the keyword from groupList. Each group is checked in three
     * passes: a group-name match adds every leaf under it; a second-level name match adds that
     * item if it is a leaf, or else all its third-level children; a third-level name match adds
     * that child alone. Each result stores its indexes so a click can reach the node in groupList.
     */
    void searchData(String keyword) {
        // Typing before the tree has loaded does nothing.
        if (groupList == null) {
            return;
        }
        rvSearch.setVisibility(View.VISIBLE);

        List<TypeSearchBean> data = new ArrayList<>();

        for (int i = 0; i < groupList.size(); i++) {
            // An item can be listed more than once when the keyword matches at several levels. For
            // example, "cook" matching both a group and one of its leaves lists that leaf twice.
            if (groupList.get(i).getFullName().toLowerCase().contains(keyword)) {
                for (int j = 0; j < groupList.get(i).getChildren().size(); j++) {
                    // A second-level leaf becomes a result with no third name; a non-leaf item
                    // adds one result per third-level child instead.
                    if (2 == groupList.get(i).getChildren().get(j).getTypeValue()) {
                        TypeSearchBean bean = new TypeSearchBean();
                        bean.setParentName(groupList.get(i).getFullName());
                        bean.setSecondName(groupList.get(i).getChildren().get(j).getFullName());
                        bean.setParentCode(groupList.get(i).getCode());
                        bean.setSecondCode(groupList.get(i).getChildren().get(j).getCode());
                        bean.setParentPos(i);
                        bean.setSecondPos(j);
                        data.add(bean);
                    } else {
                        for (int k = 0; k < groupList.get(i).getChildren().get(j).getChildren().size(); k++) {
                            TypeSearchBean thirdChild = new TypeSearchBean();
                            thirdChild.setParentName(groupList.get(i).getFullName());
                            thirdChild.setSecondName(groupList.get(i).getChildren().get(j).getFullName());
                            thirdChild.setThirdName(groupList.get(i).getChildren().get(j).getChildren().get(k).getFullName());
                            thirdChild.setParentCode(groupList.get(i).getCode());
                            thirdChild.setSecondCode(groupList.get(i).getChildren().get(j).getCode());
                            thirdChild.setThirdCode(groupList.get(i).getChildren().get(j).getChildren().get(k).getCode());
                            thirdChild.setParentPos(i);
                            thirdChild.setSecondPos(j);
                            thirdChild.setThirdPos(k);
                            data.add(thirdChild);
                        }
                    }
                }
            }
            for (int j = 0; j < groupList.get(i).getChildren().size(); j++) {
                if (groupList.get(i).getChildren().get(j).getFullName().toLowerCase().contains(keyword)) {
                    if (2 == groupList.get(i).getChildren().get(j).getTypeValue()) {
                        TypeSearchBean secondChild = new TypeSearchBean();
                        secondChild.setParentName(groupList.get(i).getFullName());
                        secondChild.setSecondName(groupList.get(i).getChildren().get(j).getFullName());
                        secondChild.setParentCode(groupList.get(i).getCode());
                        secondChild.setSecondCode(groupList.get(i).getChildren().get(j).getCode());
                        secondChild.setParentPos(i);
                        secondChild.setSecondPos(j);
                        data.add(secondChild);
                    } else {
                        for (int k = 0; k < groupList.get(i).getChildren().get(j).getChildren().size(); k++) {
                            TypeSearchBean thirdChild = new TypeSearchBean();
                            thirdChild.setParentName(groupList.get(i).getFullName());
                            thirdChild.setSecondName(groupList.get(i).getChildren().get(j).getFullName());
                            thirdChild.setThirdName(groupList.get(i).getChildren().get(j).getChildren().get(k).getFullName());
                            thirdChild.setParentCode(groupList.get(i).getCode());
                            thirdChild.setSecondCode(groupList.get(i).getChildren().get(j).getCode());
                            thirdChild.setThirdCode(groupList.get(i).getChildren().get(j).getChildren().get(k).getCode());
                            thirdChild.setParentPos(i);
                            thirdChild.setSecondPos(j);
                            thirdChild.setThirdPos(k);
                            data.add(thirdChild);
                        }
                    }
                }
                for (int k = 0; k < groupList.get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (groupList.get(i).getChildren().get(j).getChildren().get(k).getFullName().toLowerCase().contains(keyword)) {
                        TypeSearchBean thirdChild = new TypeSearchBean();
                        thirdChild.setParentName(groupList.get(i).getFullName());
                        thirdChild.setSecondName(groupList.get(i).getChildren().get(j).getFullName());
                        thirdChild.setThirdName(groupList.get(i).getChildren().get(j).getChildren().get(k).getFullName());
                        thirdChild.setParentCode(groupList.get(i).getCode());
                        thirdChild.setSecondCode(groupList.get(i).getChildren().get(j).getCode());
                        thirdChild.setThirdCode(groupList.get(i).getChildren().get(j).getChildren().get(k).getCode());
                        thirdChild.setParentPos(i);
                        thirdChild.setSecondPos(j);
                        thirdChild.setThirdPos(k);
                        data.add(thirdChild);
                    }
                }
            }
        }

        // A new adapter is created on every keystroke, and the keyword is passed to it as well.
        TypeSearchResultAdapter searchAdapter = new TypeSearchResultAdapter(R.layout.item_parent_category, data, keyword);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This check comes before the single-mode branch, so a full list of five blocks
                // search picks in both modes.
                if (selectedList.size() >= 5) {
                    ToastUtils.getInstance().show(String.format(getString(R.string.up_to_max), 5));
                    return;
                }
                boolean isExist;
                // An empty third name marks a second-level leaf result; otherwise the result
                // points at a third-level child through its third position.
                if (TextUtils.isEmpty(data.get(position).getThirdName())) {
                    if (single) {
                        change=true;
                        singleRemove();
                        pos1 = data.get(position).getParentPos();
                        pos2 = data.get(position).getSecondPos();
                        pos3 = -1;
                        selectedList.clear();
                        // The node from groupList is added, not the search bean, so the chip holds
                        // the same object that a tree click would add and that deleteSelect
                        // matches by code.
                        selectedList.add(groupList.get(data.get(position).getParentPos()).getChildren().get(data.get(position).getSecondPos()));
                        selectedAdapter.notifyDataSetChanged();
                        groupAdapter.getItems().get(data.get(position).getParentPos()).getChildren().get(data.get(position).getSecondPos())
                                .setChecked(true);
                        groupAdapter.notifyDataSetChanged();
                        data.get(position).setChecked(true);
                        searchAdapter.notifyDataSetChanged();
                        // Clearing the text also triggers textChanged, which hides the results
                        // again.
                        clearSearch();
                    } else {
                        isExist = false;
                        for (int i = 0; i < selectedList.size(); i++) {
                            // The duplicate check compares the code of the level the result refers
                            // to, the second-level code here and the third-level code in the other
                            // branch.
                            if (data.get(position).getSecondCode().equals(selectedList.get(i).getCode())) {
                                ToastUtils.getInstance().show(getString(R.string.label_exists));
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            change=true;
                            selectedList.add(groupList.get(data.get(position).getParentPos()).getChildren().get(data.get(position).getSecondPos()));
                            selectedAdapter.notifyDataSetChanged();
                            groupAdapter.getItems().get(data.get(position).getParentPos()).getChildren().get(data.get(position).getSecondPos()).setChecked(true);
                            groupAdapter.notifyDataSetChanged();
                            data.get(position).setChecked(true);
                            searchAdapter.notifyDataSetChanged();
                            clearSearch();
                        }
                    }
                } else {
                    if (single) {
                        change=true;
                        singleRemove();
                        pos1 = data.get(position).getParentPos();
                        pos2 = data.get(position).getSecondPos();
                        pos3 = data.get(position).getThirdPos();
                        selectedList.clear();
                        selectedList.add(groupList.get(data.get(position).getParentPos()).getChildren().get(data.get(position).getSecondPos()).getChildren().get(data.get(position).getThirdPos()));
                        selectedAdapter.notifyDataSetChanged();
                        groupAdapter.getItems().get(data.get(position).getParentPos()).getChildren().get(data.get(position).getSecondPos())
                                .getChildren().get(data.get(position).getThirdPos()).setChecked(true);
                        groupAdapter.notifyDataSetChanged();
                        data.get(position).setChecked(true);
                        searchAdapter.notifyDataSetChanged();
                        clearSearch();
                    } else {
                        isExist = false;
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (data.get(position).getThirdCode().equals(selectedList.get(i).getCode())) {
                                ToastUtils.getInstance().show(getString(R.string.label_exists));
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            change=true;
                            selectedList.add(groupList.get(data.get(position).getParentPos()).getChildren().get(data.get(position).getSecondPos()).getChildren().get(data.get(position).getThirdPos()));
                            selectedAdapter.notifyDataSetChanged();
                            groupAdapter.getItems().get(data.get(position).getParentPos()).getChildren().get(data.get(position).getSecondPos())
                                    .getChildren().get(data.get(position).getThirdPos()).setChecked(true);
                            groupAdapter.notifyDataSetChanged();
                            data.get(position).setChecked(true);
                            searchAdapter.notifyDataSetChanged();
                            clearSearch();
                        }
                    }
                }
            }
        });

        // Showing search results closes any open third-level list and clears the highlighted
        // child.
        rvWorkType2.setVisibility(View.GONE);
        groupAdapter.setSelectedPosition(-1, -1);
    }

    /**
     * Empty text makes textChanged hide the results as well; the explicit hide keeps them hidden
     * in any case.
     */
    private void clearSearch() {
        etSearchContent.setText("");
        rvSearch.setVisibility(View.GONE);
    }

    /**
     * The first back press closes an open third-level list. Otherwise, with unsaved changes a
     * bottom popup offers save, leave without saving, or keep editing; with no changes the default
     * back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(WorkTypeActivity.this);
        if (View.VISIBLE == rvWorkType2.getVisibility()) {
            rvWorkType2.setVisibility(View.GONE);
        } else {
            if (change) {
                // Inflated with a null parent because the view becomes the content of a
                // PopupWindow.
                View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
                final PopupWindow popupWindow = PopupUtils.createPopupWindow(popupView, this);
                TextView title = popupView.findViewById(R.id.tv_title);
                title.setText(R.string.confirm_save_title);
                TextView subTitle = popupView.findViewById(R.id.tv_sub_title);
                subTitle.setVisibility(View.GONE);
                TextView tvLogout = popupView.findViewById(R.id.tv_agree);
                tvLogout.setText(R.string.confirm_save);
                TextView tvSecond = popupView.findViewById(R.id.tv_second);
                tvSecond.setVisibility(View.VISIBLE);
                tvSecond.setText(R.string.not_save_back);
                TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
                tvCancel.setText(getString(R.string.think_again));
                // The save choice repeats the title save button: it sets the result and either
                // submits or finishes.
                tvLogout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Bundle b = new Bundle();
                        b.putSerializable("workTypeList", (Serializable) selectedList);
                        Intent i = new Intent();
                        i.putExtras(b);
                        setResult(RESULT_OK, i);
                        if (getIntent().hasExtra("save")) {
                            workTypeSubmit();
                        } else {
                            finish();
                        }
                    }
                });
                // Leaving without saving finishes without calling setResult here.
                tvSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        finish();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // The popup is shown anchored at the bottom over a dimmed screen; nothing else
                // happens until one of the three buttons is pressed.
                PopupUtils.showDimmedBottom(popupWindow, this);
            } else {
                super.onBackPressed();
            }
        }
    }
}
