/*
 * Lists the child entries of a subway item as rows of names for an AdapterView, inflating
 * item_children_category and recycling rows through a ViewHolder kept in the view's tag. The
 * children list is supplied after construction, and the count stays 0 until then.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.SubwayResultBean;

import java.util.List;

public class SubwayChildAdapter extends BaseAdapter {
    private List<SubwayResultBean.DataBean.ChildrenBean> children;
    private Context context;

    public SubwayChildAdapter(Context conte) {
        this.context = conte;
    }

    /**
     * Only stores the list; the caller must call notifyDataSetChanged before shown rows change.
     */
    public void setChildren(List<SubwayResultBean.DataBean.ChildrenBean> children2) {
        this.children = children2;
    }

    @Override
    public int getCount() {
        return this.children == null ? 0 : this.children.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled convertView already carries its ViewHolder in its tag, so only a new row is
        // inflated and looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_children_category, null);
            viewHolder.categoryName = (TextView) convertView.findViewById(R.id.tv_children_category_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.categoryName.setText(children.get(position).getSubwayName());
        return convertView;
    }

    private class ViewHolder {
        private TextView categoryName;
    }
}
