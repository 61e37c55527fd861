// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not on Maven Central): the refresh
// layout's API as the app calls it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
