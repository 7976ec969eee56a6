/* Stand-in for SmartRefreshLayout 1.x RefreshLayout (not usable here: not served for AndroidX). Only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that refreshes its content when pulled down and loads more when pulled up at the
 * bottom, calling its listeners; the caller reports back with the finish methods.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Setting a listener turns load more on, unless setEnableLoadMore chose otherwise.
     */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Whether load more may start while the content is too short to scroll.
     */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /**
     * Ends a refresh; it also clears the no-more-data mark, so a new first page can load more.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore(boolean success);

    /**
     * Ends a load more and marks the end of the data: load more stays off until the next refresh.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /**
     * Starts a refresh as a pull past the header would.
     *
     * @return false when refresh cannot start now (another refresh or load is running)
     */
    boolean autoRefresh();

    /**
     * Starts a load more as a pull up at the bottom would.
     *
     * @return false when load more is off, the data has ended, or another refresh or load is running
     */
    boolean autoLoadMore();
}
