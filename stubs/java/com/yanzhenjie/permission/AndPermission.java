/* Stand-in for AndPermission 1.x (com.yanzhenjie.permission; 1.1.2 on Central is a Support-Library build). Only the members this app calls. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static Request with(Context context) {
        return new Request(context);
    }
}
