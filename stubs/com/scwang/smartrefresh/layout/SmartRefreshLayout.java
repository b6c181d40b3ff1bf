/* Stand-in for SmartRefreshLayout 1.x (not served); load-more watches the list, child 1. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
  private OnRefreshListener refresh;

  public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

  public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
    super.setOnRefreshListener(refresh = () -> listener.onRefresh(this));
  }

  public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    getChildAt(1).setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
      if (!view.canScrollVertically(1)) {
        listener.onLoadMore(this);
      }
    });
  }

  public void autoRefresh() {
    setRefreshing(true);
    // Calls the listener at once, without the pull-down animation and delay of the library's
    // autoRefresh.
    refresh.onRefresh();
  }
}
