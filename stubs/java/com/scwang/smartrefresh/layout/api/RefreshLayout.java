// Stand-in for SmartRefreshLayout 1.x: RefreshLayout, the layout as handed to the refresh and
// load-more listeners.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
