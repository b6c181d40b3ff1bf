/*
 * Base screen that restores the saved user, builds the presenter and then runs subclass hooks in a
 * fixed order: initLayout must set the content view before ButterKnife binds head_view, initViews
 * then works on bound views, and autoRefresh starts the first load last.
 */
package com.jaltafen.nightreading.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.*;

import com.google.gson.Gson;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.jaltafen.nightreading.mvp.presenter.BookMarkPresenter;
import com.jaltafen.nightreading.widget.HeadView;
import com.ksjykj.nnkydapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class Base2Activity extends AppCompatActivity {

  @BindView(R.id.head_view)
  HeadView headView;

  BookMarkPresenter presenter;
  BookMarkPresenter userPresenter;
  UserInfoExtend userInfo;
  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With nothing saved, the default "{}" gives a user whose id is 0.
    userInfo = new Gson().fromJson(getSharedPreferences("user", MODE_PRIVATE).getString("info", "{}"), UserInfoExtend.class);
    // Both fields hold one presenter, so either name reaches the same activity and user.
    presenter = userPresenter = new BookMarkPresenter(this, userInfo);
    initLayout();
    unbinder = ButterKnife.bind(this);
    initViews();
    autoRefresh();
  }

  @Override
  protected void onDestroy() {
    unbinder.unbind();
    super.onDestroy();
  }

  protected abstract void initLayout();

  protected abstract void initViews();

  protected abstract void autoRefresh();

  void setTitleBar(String title, String rightText) {
    headView.setTitle(title);
    headView.setRightText(rightText);
  }

  /**
   * Like handleLoadMoreData, this only ends the layout's refreshing state.
   */
  void handleRefreshData(Object adapter, SmartRefreshLayout refreshLayout, List list) {
    refreshLayout.setRefreshing(false);
  }

  void handleLoadMoreData(Object adapter, SmartRefreshLayout refreshLayout, List list) {
    refreshLayout.setRefreshing(false);
  }
}
