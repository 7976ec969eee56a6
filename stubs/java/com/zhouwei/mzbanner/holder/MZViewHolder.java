/* Stand-in for MZBanner (com.zhouwei.mzbanner, not served as a Maven artifact). Only the members this app calls. */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of one banner page and binds its data.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
