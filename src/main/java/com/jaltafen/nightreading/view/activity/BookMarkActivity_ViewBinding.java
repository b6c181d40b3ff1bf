/*
 * Connects BookMarkActivity to its inflated layout. The constructor looks up each required view in
 * source and stores it in the activity's fields. It also attaches click listeners to the
 * select-all and delete views and keeps those two views so that unbind can detach the listeners
 * again. unbind clears every field it set, then lets the parent binding clear its own fields.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ksjykj.nnkydapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookMarkActivity_ViewBinding extends Base2Activity_ViewBinding {
  private BookMarkActivity target;

  private View viewTvSelectAll;

  private View viewTvDelete;

  public BookMarkActivity_ViewBinding(final BookMarkActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails at bind time if the id is missing from the layout, so a layout change
    // that drops one of these views shows up at once.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    // One view serves both the tvSelectAll field and a click handler, so it is looked up once and
    // then cast.
    View view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    viewTvSelectAll = view;
    view.setOnClickListener(new ViewClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new ViewClickListener(target));
  }

  @Override
  public void unbind() {
    BookMarkActivity target = this.target;
    // A second unbind call is rejected because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llBottomView = null;
    target.tvSelectAll = null;

    // Removing the listeners stops these views from holding the activity through the listener
    // objects built with target.
    viewTvSelectAll.setOnClickListener(null);
    viewTvSelectAll = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;

    super.unbind();
  }
}
