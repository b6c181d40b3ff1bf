/* Stand-in for SmartRefreshLayout 1.x (not served): a() sets what the list's end (child 1) calls; c() refreshes. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
  private OnRefreshListener refresh;

  public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

  public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
    super.setOnRefreshListener(refresh = () -> listener.onRefresh(this));
  }

  public void a(b_2 listener) {
    getChildAt(1).setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
      if (!view.canScrollVertically(1)) {
        listener.a(this);
      }
    });
  }

  public void c() {
    setRefreshing(true);
    refresh.onRefresh();
  }
}
