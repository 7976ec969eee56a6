/*
 * Builds one swipeable page per news entry for a ViewPager. Each page is inflated from
 * item_viewpager and filled with the candidate's photo, name, region and age, job details and
 * salary, a flow of industry labels and a list of process steps. It is then attached to the
 * pager's container. The inflated view also serves as the page key, so isViewFromObject compares
 * by identity and destroyItem removes that same view. The page count follows the list reference
 * the constructor stored.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.LionCityNewsResultBean;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.views.ScListView;
import com.library.flowlayout.FlowLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewsViewpagerAdapter extends PagerAdapter {
    private Context context;
    private List<LionCityNewsResultBean.DataBean> dataList;

    public NewsViewpagerAdapter(Context context2, List<LionCityNewsResultBean.DataBean> dataBeanList) {
        this.context = context2;
        this.dataList = dataBeanList;
    }

    @Override
    public int getCount() {
        // The stored list is read directly, so the pager must be notified after the caller changes
        // that list.
        return this.dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so a page matches its key only when both
        // are the same object.
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup containers, int position) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_viewpager, containers, false);
        CircleImageView img_photo = (CircleImageView) view.findViewById(R.id.img_photo);
        RecyclerView rv_industry = (RecyclerView) view.findViewById(R.id.rv_industry);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_nation = (TextView) view.findViewById(R.id.tv_nation);
        TextView tv_job_name = (TextView) view.findViewById(R.id.tv_job_name);
        TextView tv_location = (TextView) view.findViewById(R.id.tv_location);
        TextView tv_salary = (TextView) view.findViewById(R.id.tv_salary);
        TextView tv_total = (TextView) view.findViewById(R.id.tv_total);
        ScListView lv_process = (ScListView) view.findViewById(R.id.lv_process);
        LionCityNewsResultBean.DataBean dataBean = this.dataList.get(position);
        // Sex value 2 passes the female fallback image; 1 and any other value pass the male one.
        if (dataBean.getSexValue() == 1) {
            ImageLoader.loadUrlWithPlaceholderForContext(this.context, dataBean.getStandardPhoto(), R.mipmap.error_man, img_photo);
        } else if (dataBean.getSexValue() == 2) {
            ImageLoader.loadUrlWithPlaceholderForContext(this.context, dataBean.getStandardPhoto(), R.mipmap.error_woman, img_photo);
        } else {
            ImageLoader.loadUrlWithPlaceholderForContext(this.context, dataBean.getStandardPhoto(), R.mipmap.error_man, img_photo);
        }
        tv_name.setText(dataBean.getCustomerName());
        // Age is shown only when it is positive. For example, 28 gives 28 followed by the age unit
        // string. A value of 0 or below leaves an empty string, so the nation line becomes the
        // region plus a trailing space.
        String age = "";
        if (dataBean.getAge() > 0) {
            age = dataBean.getAge() + this.context.getString(R.string.age_unit);
        }
        tv_nation.setText(dataBean.getRegion() + " " + age);
        tv_job_name.setText(dataBean.getJobTitle());
        tv_location.setText(dataBean.getJobLocation());
        tv_salary.setText(dataBean.getJobSalary() + this.context.getString(R.string.salaray_unit));
        bindFlowLabels(rv_industry, dataBean.getExpectIndustries());
        bindFlowList(lv_process, dataBean.getFlowList());
        // The page has to be added to the container before it is returned; destroyItem later
        // removes this same view.
        containers.addView(view);
        tv_total.setText(dataBean.getThroughTime());
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Each page gets its own process adapter over that entry's flow list.
     */
    private void bindFlowList(ScListView lv, List<LionCityNewsResultBean.DataBean.FlowListBean> flowList) {
        lv.setAdapter(new LionProcessAdapter(this.context, flowList, -1));
    }

    /**
     * FlowLayoutManager wraps the industry labels across lines, and the alpha fade-in plays only
     * the first time each label appears.
     */
    private void bindFlowLabels(RecyclerView rv, List<String> myLabels) {
        BaseQuickAdapter<String, BaseViewHolder> likeAdapter1 = new LionIndustryAdapter(R.layout.item_welfare_label, myLabels);
        rv.setLayoutManager(new FlowLayoutManager());
        rv.setAdapter(likeAdapter1);
        likeAdapter1.openLoadAnimation();
        likeAdapter1.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        likeAdapter1.isFirstOnly(true);
    }
}
