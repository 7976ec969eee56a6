/*
 * Feeds an expandable list of subway groups, where each DataBean holds a name, an open flag and a
 * list of child stations. Group rows show a bold name with an arrow and a divider, and both follow
 * the bean's isOpen flag, not the expand state passed in. Child rows show the station name, plus a
 * check icon and the theme colour when the child's isChecked flag is set. Both flags live in the
 * beans, so callers update them and then call setSelectedPosition or notifyDataSetChanged to
 * redraw.
 */
package com.daldevan.recruiter.core.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.SubwayResultBean;

import java.util.ArrayList;
import java.util.List;

public class SubwayExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    // 用于存储每一个条目数据，其中包括父列表，和对应的子列表
    private List<SubwayResultBean.DataBean> items;

    //选中的位置
    private int selectedGroup = -1;

    /**
     * Both selection indices start at -1, meaning nothing is selected.
     */
    private int selectedChild = -1;

    public SubwayExpandableAdapter(Context context, List<SubwayResultBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Stores the group and child indices and asks the list to rebind every visible row.
     */
    public void setSelectedPosition(int group, int child) {
        this.selectedGroup = group;
        this.selectedChild = child;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition,
                           int childPosition) {
        return items.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the index within the group, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A new row is inflated only when the list has no recycled view; the holder saved with
        // setTag avoids repeated findViewById calls on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_children_category, null);
            holder = new ChildViewHolder();
            holder.titleText = convertView
                    .findViewById(R.id.tv_children_category_name);
            holder.checkedIcon = convertView
                    .findViewById(R.id.img_checked);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // 显示子条目的数据
        holder.titleText.setText(items.get(groupPosition).getChildren().get(childPosition).getSubwayName());

        // Both branches set the icon and the colour because a recycled row may carry the other
        // state; INVISIBLE keeps the icon's space so names stay aligned.
        if (items.get(groupPosition).getChildren().get(childPosition).isChecked()) {
            holder.checkedIcon.setImageResource(R.mipmap.location_yes);
            holder.checkedIcon.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(context.getColor(R.color.theme));
        } else {
            holder.checkedIcon.setVisibility(View.INVISIBLE);
            holder.titleText.setTextColor(context.getColor(R.color.secondary_color));
        }

        // The divider is dropped under a group's last child: with three children, positions 0 and
        // 1 show it and position 2 hides it.
        if(childPosition!=items.get(groupPosition).getChildren().size()-1){
            holder.divider.setVisibility(View.VISIBLE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_parent_category, null);
            holder = new GroupViewHolder();
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.tv_parent_category_name);
            holder.checkedIcon = convertView
                    .findViewById(R.id.img_checked);
            holder.divider = convertView.findViewById(R.id.tv_parent_line);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // 显示父条目数据
        holder.titleText.setText(items.get(groupPosition).getSubwayName());
        holder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.checkedIcon.setVisibility(View.VISIBLE);
        // Closed groups get a down arrow and the plain line colour; open groups get an up arrow
        // and the theme colour under the title.
        if (!items.get(groupPosition).isOpen()) {
            holder.divider.setBackgroundColor(context.getColor(R.color.line));
            holder.checkedIcon.setImageResource(R.mipmap.icon_down);
        } else {
            holder.divider.setBackgroundColor(context.getColor(R.color.theme));
            holder.checkedIcon.setImageResource(R.mipmap.icon_up);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A null list gives a new empty list, so in that case changes to the returned list do not
     * reach the adapter.
     */
    public List<SubwayResultBean.DataBean> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    // 父列表的布局控件
    static class GroupViewHolder {

        TextView titleText;

        ImageView checkedIcon;

        View divider;

    }

    // 子列表的布局控件
    static class ChildViewHolder {

        TextView titleText;

        ImageView checkedIcon;

        View divider;

    }
}
