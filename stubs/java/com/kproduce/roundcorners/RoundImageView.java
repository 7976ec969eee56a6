/* Stand-in for RoundCorners (com.kproduce.roundcorners, not served as a Maven artifact). Only the members this app calls. */
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.kproduce.roundcorners.util.DensityUtil;

/**
 * An ImageView clipped to rounded corners (8dp; the library's radius attributes are not read).
 */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int radius = DensityUtil.dip2px(context, 8);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
