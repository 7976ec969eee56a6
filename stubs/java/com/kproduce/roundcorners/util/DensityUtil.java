/* Stand-in for RoundCorners (com.kproduce.roundcorners, not served as a Maven artifact). Only the members this app calls. */
package com.kproduce.roundcorners.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to whole pixels, rounded: 20dp at density 3 gives 60.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
