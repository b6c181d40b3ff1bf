/* Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (not served). */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshListener {
  void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout);
}
