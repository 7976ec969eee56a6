/*
 * Fills a ListView with open-source license entries read from the bundled license.json asset. Gson
 * parses the JSON array into ItemEntity objects, which are handed to OpenSourceLicenseAdapter.
 * When parsing returns null, an empty list is used instead.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.mine.adapter.OpenSourceLicenseAdapter;
import com.daldevan.recruiter.entity.ItemEntity;
import com.daldevan.recruiter.utils.AssetStrings;
import com.daldevan.recruiter.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OpenSourceLicenseActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;

    private OpenSourceLicenseAdapter adapter;
    private List<ItemEntity> licenses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_license);
        ButterKnife.bind(this);
        new TitleBar(this).setTitle(getString(R.string.open_source_license));
        initView();
    }

    private void initView() {
        String jsonString = AssetStrings.readAsset("license.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full ArrayList<ItemEntity> type, which a
        // plain class literal would lose to erasure.
        licenses = gson.fromJson(jsonString, new TypeToken<ArrayList<ItemEntity>>() {
        }.getType());
        // Keeps the adapter from receiving null when the asset text parses to nothing.
        if (licenses == null) {
            licenses = new ArrayList<>();
        }
        adapter = new OpenSourceLicenseAdapter(this, licenses, -1);
        listView.setAdapter(adapter);
    }
}
