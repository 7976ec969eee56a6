/*
 * A bottom-sheet dialog with a single wheel of strings, a title, a subtitle, and confirm and
 * cancel buttons. The constructor inflates and binds the views, then wraps them in a Dialog, so
 * the dialog exists before show() or any button tap. Confirm dismisses the dialog and passes the
 * wheel's current index and string to the listener. Cancel and taps outside only dismiss it.
 */
package com.daldevan.recruiter.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.views.wheel.adapter.ArrayWheelAdapter;
import com.daldevan.recruiter.views.wheelview.view.WheelView;

import java.util.List;

public class WheelPickerDialog {
    private Context context;
    private Dialog dialog;
    private View contentView;
    private WheelView wheelView;
    private List<String> items;
    private OnItemSelectedListener listener;
    private String title;
    private String subtitle;

    public WheelPickerDialog(Context context, List<String> items, String title, String subtitle) {
        this.context = context;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        // This order is required: createDialog uses the contentView that initViews inflates.
        initViews();
        createDialog();
    }

    private void createDialog() {
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(1));
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Full width, content height and bottom gravity together place the picker along
                // the bottom edge.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.wheelview_layout, null);


        wheelView = contentView.findViewById(R.id.options1);
        TextView mainTitle = contentView.findViewById(R.id.tv_main_title);
        mainTitle.setText(title);
        TextView subTitle = contentView.findViewById(R.id.tv_sub_title);
        subTitle.setText(subtitle);
        // The wheel shows items in list order. Confirm reads items.get at the current index, so
        // the list must hold at least one entry by the time confirm is tapped.
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        // Every new picker starts on the first item, and the wheel stops at the list's ends
        // instead of wrapping.
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);


        contentView.findViewById(R.id.agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemSelectedListener must
                // be called before the user can confirm.
                dialog.dismiss();
                listener.onItemSelected(wheelView.getCurrentItem(), items.get(wheelView.getCurrentItem()));
            }
        });
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Moves the wheel to index. Confirm then reports that index unless the user scrolls first.
     */
    public void selectItem(int index) {
        if (wheelView != null) {
            wheelView.setCurrentItem(index);
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Gets both the position and the string, so callers don't need to look the item up again.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

}
