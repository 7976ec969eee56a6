/* Stand-in for SmartRefreshLayout 1.x RefreshState (not usable here: not served for AndroidX). Only the states this stand-in passes through. */
package com.scwang.smartrefresh.layout.constant;

/**
 * The states a refresh layout goes through: pulling, released, working and finished, for the
 * header (refresh) and for the bottom (load more).
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
