package com.daldevan.recruiter.core.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.adapter.SelectAdviserAdapter;
import com.daldevan.recruiter.entity.GsImRongTokenDto;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;

import java.util.List;

/**
 * Lists the advisers of App.chatTokenResult when there is more than one; tapping one opens the
 * chat with it.
 */
public class SelectAdviserActivity extends BaseActivity {

    @BindView(R.id.adviser_lv)
    ListView adviserLv;

    private List<GsImRongTokenDto> advisers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_adviser);
        ButterKnife.bind(this);
        new TitleBar(this).setTitle(getString(R.string.select_adviser));
        // ChatHelper.openCustomerService opens this screen only once the chat token result is
        // loaded, but a process recreated on this screen has none until home loads it again.
        if (App.chatTokenResult == null) {
            ToastUtils.getInstance().show(getString(R.string.no_service));
            finish();
            return;
        }
        advisers = App.chatTokenResult.getData().getFirstCustomerService();
        adviserLv.setAdapter(new SelectAdviserAdapter(this, advisers, -1));
        adviserLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adviser's tokenType is its chat user id.
                ChatHelper.startChat(activity, advisers.get(position).getTokenType(),
                        advisers.get(position).getUserName(), advisers.get(position).getUserPortrait());
            }
        });
    }
}
