// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: what the listeners get.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
