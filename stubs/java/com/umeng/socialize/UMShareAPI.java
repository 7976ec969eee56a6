/* Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (Umeng share is not served). Only the members this app calls. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Shares here finish when the platform's app takes the page, so no activity result is awaited;
 * release() closes a share board left open.
 */
public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        ShareAction.closeBoard();
    }
}
