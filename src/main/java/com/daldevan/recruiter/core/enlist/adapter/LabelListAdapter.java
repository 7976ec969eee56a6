/*
 * Supplies a list of text labels in which one position is highlighted: the selected row uses the
 * theme colour and every other row uses the secondary colour. Rows are recycled through a
 * ViewHolder kept in each view's tag, so getView inflates only when no old row is passed in. The
 * last row hides its divider with INVISIBLE, which keeps the space the line takes.
 */
package com.daldevan.recruiter.core.enlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldevan.recruiter.R;

import java.util.List;

public class LabelListAdapter extends BaseAdapter {
    private Context context;
    private List<String> labels;
    /**
     * Starts at 0, so the first label is highlighted until another index is set.
     */
    private int selectedIndex = 0;

    public LabelListAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * Only stores the index. Rows take the new colour only when the list next calls getView for
     * them.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent, so the layout parameters on the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview, null);
            holder.divider = convertView.findViewById(R.id.line);
            holder.labelView = convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Text, colour and divider are reset on every call because a recycled row still carries
        // the state of the label it showed before.
        holder.labelView.setText(labels.get(position));
        if (position == selectedIndex) {
            holder.labelView.setTextColor(context.getResources().getColor(R.color.theme, null));
        } else {
            holder.labelView.setTextColor(context.getResources().getColor(R.color.secondary_color, null));
        }

        if (position == labels.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private View divider;
        private TextView labelView;
    }
}
