/* Stand-in for SmartRefreshLayout 1.x RefreshKernel (not usable here: not served for AndroidX). Only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/**
 * Handed to a header when it is set up, giving it access to the layout that holds it.
 */
public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
