/*
 * Serves a fixed list of fragments as the pages of a ViewPager, one page per fragment in list
 * order.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
        String message = "TabFragmentPagerAdapter: ----" + fragmentList;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        String message = "getItem: " + position;
        return this.fragments.get(position);
    }

    /**
     * The empty body skips FragmentPagerAdapter's detach step, so a fragment that leaves the
     * pager's offscreen range stays attached to the FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
