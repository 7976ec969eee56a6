/*
 * Lists subway entries in a single column using the parent-category row layout. The row at
 * selectedPosition gets white text on the theme colour, and every other row is drawn in black on
 * white. selectedPosition starts at 0, so the first row is highlighted until another index is set.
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

/**
 * description：地铁站adapter
 */
public class SubwayListAdapter extends BaseAdapter {

    private Context context;
    private List<SubwayResultBean.DataBean> items;

    /**
     * 当前点击的位置
     */
    private int selectedPosition;


    public SubwayListAdapter(Context context, List<SubwayResultBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so entries must be read from the list given to the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder vh = null;
        if (convertView == null) {
            vh = new ItemViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_category, null);

            vh.title = convertView.findViewById(R.id.tv_parent_category_name);

            convertView.setTag(vh);
        } else {
            vh = (ItemViewHolder) convertView.getTag();
        }
        vh.title.setText(items.get(position).getSubwayName());

        // Both branches set the text and background colours because a recycled row may still show
        // the previous highlight.
        if (selectedPosition == position) {
            vh.title.setTextColor(context.getResources().getColor(R.color.white));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.theme));
        } else {
            vh.title.setTextColor(context.getResources().getColor(android.R.color.black));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private class ItemViewHolder {
        private TextView title;
    }
}
