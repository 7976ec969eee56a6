/*
 * Declares BindView fields for a work-type screen: the title-bar more view, a search field, three
 * RecyclerViews and an ExpandableListView. In onCreate it runs the base activity setup and then
 * sets the content view to the activity_work_type layout.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;

public class WorkTypeSingleActivity extends BaseActivity {
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rv_flow)
    RecyclerView rvFlow;
    @BindView(R.id.rv_work_type2)
    RecyclerView rvWorkType2;
    @BindView(R.id.elv_work_type)
    ExpandableListView elvWorkType;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate sets the layout and nothing else; it starts no loads and attaches no listeners.
        setContentView(R.layout.activity_work_type);
    }
}
