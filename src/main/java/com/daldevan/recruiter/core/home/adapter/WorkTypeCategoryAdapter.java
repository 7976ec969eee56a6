/*
 * Feeds an expandable list of work-type groups, where each WorkTypeBean holds a full name, an isUp
 * flag and child work types. Group rows show the bold full name with an arrow and a coloured
 * divider chosen from isUp. Child rows show the child's full name, coloured and marked with a
 * check icon when the child's isChecked flag is set. The flags live in the beans, so callers
 * change them and then call setSelectedPosition or notifyDataSetChanged to redraw.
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
import com.daldevan.recruiter.entity.WorkTypeBean;

import java.util.ArrayList;
import java.util.List;

public class WorkTypeCategoryAdapter extends BaseExpandableListAdapter {
    private Context context;
    // 用于存储每一个条目数据，其中包括父列表，和对应的子列表
    private List<WorkTypeBean> items;

    //选中的位置
    private int selectedGroup = -1;

    /**
     * -1 for both indices means nothing is selected.
     */
    private int selectedChild = -1;

    public WorkTypeCategoryAdapter(Context context, List<WorkTypeBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Records the selected group and child and rebinds all visible rows.
     */
    public void setSelectedPosition(int group, int child) {
        selectedGroup = group;
        selectedChild = child;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition,
                           int childPosition) {
        return items.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index within its group, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Rows are inflated only when no recycled view is given; after that, the holder stored
        // with setTag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_children_category, null);
            holder = new ChildViewHolder();
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.tv_children_category_name);
            holder.checkedIcon = (ImageView) convertView
                    .findViewById(R.id.img_checked);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // 显示子条目的数据
        holder.titleText.setText(items.get(groupPosition).getChildren().get(childPosition).getFullName());

        // Unchecked rows hide the icon with GONE, so it takes no space; both branches are needed
        // because recycled rows keep their last state.
        if (items.get(groupPosition).getChildren().get(childPosition).isChecked()) {
            holder.titleText.setTextColor(context.getColor(R.color.theme));
            holder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setTextColor(context.getColor(R.color.secondary_color));
            holder.checkedIcon.setVisibility(View.GONE);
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
            holder.checkedIcon = (ImageView) convertView
                    .findViewById(R.id.img_checked);
            holder.divider = convertView.findViewById(R.id.tv_parent_line);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // 显示父条目数据
        holder.titleText.setText(items.get(groupPosition).getFullName());
        // Bold is set on every bind, so recycled group rows always keep it.
        holder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.checkedIcon.setVisibility(View.VISIBLE);
        // The arrow follows isUp, not the isExpanded argument: isUp true gives a down arrow and
        // the line colour, and false gives an up arrow and the theme colour.
        if (items.get(groupPosition).isUp()) {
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
     * Returns a fresh empty list when items is null, so edits to that list are lost.
     */
    public List<WorkTypeBean> getItems() {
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
