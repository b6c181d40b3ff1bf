/* Stand-in for SmartRefreshLayout 1.x's load-more listener (not served). */
package com.scwang.smartrefresh.layout.c;

public interface b_2 {
  void a(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout);
}
