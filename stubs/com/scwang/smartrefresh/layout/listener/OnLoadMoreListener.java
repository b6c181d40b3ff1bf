/* Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (not served). */
package com.scwang.smartrefresh.layout.listener;

public interface OnLoadMoreListener {
  void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout);
}
