/*
 * Hosts two child list pages, invitations and received applications, in the R.id.fragment
 * container and switches between them with two tab labels. A tab click restyles the labels, gets a
 * hide/show or add transaction from showFragment, commits it and records the choice in
 * myInvitationSelected. currentFragment is the shared record of the visible child, which each
 * transaction hides before showing the next one. When the host becomes visible and the isLogin
 * preference is true, the selected page reloads from page 1.
 */
package com.daldevan.recruiter.core.enlist.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseFragment;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.umeng.analytics.MobclickAgent;

public class EnlistFragment extends BaseFragment {
    @BindView(R.id.tv_my_invitation)
    TextView tvMyInvitation;
    @BindView(R.id.tv_received_applications)
    TextView tvReceivedApplications;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    Unbinder unbinder;
    MyInvitationFragment myInvitationFragment = new MyInvitationFragment();
    ReceivedApplicationFragment receivedApplicationFragment = new ReceivedApplicationFragment();
    /**
     * Starts as a plain Fragment that is only ever hidden, never added, so the first showFragment
     * call has a non-null page to hide.
     */
    private Fragment currentFragment = new Fragment();
    private boolean myInvitationSelected = true;

    /**
     * Returns the transaction uncommitted, so every caller must commit it. A page not yet added is
     * added under its class name as tag, which is the tag initView looks up after a recreate. An
     * added page is shown and the previous one hidden. currentFragment moves to the new page
     * before the commit runs.
     */
    private FragmentTransaction showFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment, fragment, fragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        return transaction;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enlist;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        // After a recreate the child manager brings both pages back under their tags. They are
        // reused and hidden, so only the page shown below is visible.
        FragmentTransaction restoreTransaction = getChildFragmentManager().beginTransaction();
        Fragment restored = getChildFragmentManager().findFragmentByTag(MyInvitationFragment.class.getName());
        if (restored != null) {
            myInvitationFragment = (MyInvitationFragment) restored;
            restoreTransaction.hide(restored);
        }
        restored = getChildFragmentManager().findFragmentByTag(ReceivedApplicationFragment.class.getName());
        if (restored != null) {
            receivedApplicationFragment = (ReceivedApplicationFragment) restored;
            restoreTransaction.hide(restored);
        }
        // Committed before the show transaction below, so the restored pages are hidden first and
        // only the invitation page is shown afterwards.
        restoreTransaction.commit();
        highlightTab(tvMyInvitation, tvReceivedApplications);
        myInvitationSelected = true;
        showFragment(myInvitationFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when this fragment becomes visible, not when it is hidden, and reloads just
        // the page whose tab was last chosen.
        if (SharedPrefs.getBoolean("isLogin", false) && !hidden) {
            if (myInvitationSelected) {
                myInvitationFragment.loadData(true);
            } else {
                receivedApplicationFragment.loadData(true);
            }
        }
    }

    @OnClick({R.id.tv_my_invitation, R.id.tv_received_applications})
    public void onViewClicked(View view) {
        // Each branch sends its own analytics event, restyles the tabs, commits the page switch
        // and then sets myInvitationSelected, which onHiddenChanged reads to pick the page to
        // reload.
        switch (view.getId()) {
            case R.id.tv_my_invitation:
                MobclickAgent.onEvent(getActivity(), "2010");
                highlightTab(tvMyInvitation, tvReceivedApplications);
                showFragment(myInvitationFragment).commit();
                myInvitationSelected = true;
                break;
            case R.id.tv_received_applications:
                MobclickAgent.onEvent(getActivity(), "2011");
                highlightTab(tvReceivedApplications, tvMyInvitation);
                showFragment(receivedApplicationFragment).commit();
                myInvitationSelected = false;
                break;
        }
    }

    /**
     * 高亮一个Tab，另一个则变暗
     *
     * @param selectedTab       高亮
     * @param unselectedTab     变暗
     */
    private void highlightTab(TextView selectedTab, TextView unselectedTab) {
        // The chosen tab gets text_color at 19sp and the other gets secondary_color at 14sp, so
        // swapping the arguments reverses the look.
        selectedTab.setTextColor(getActivity().getColor(R.color.text_color));
        selectedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        unselectedTab.setTextColor(getActivity().getColor(R.color.secondary_color));
        unselectedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
