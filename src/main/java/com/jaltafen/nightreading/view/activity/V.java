package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class V implements View.OnClickListener {
  private final BookMarkActivity activity;

  V(BookMarkActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View view) {
    if (activity.mode == activity.normalMode) {
      activity.applyMode(activity.selectMode, View.VISIBLE, "取消");
    } else {
      activity.exitSelectMode();
    }
  }
}

class W implements DialogInterface.OnClickListener {

  W(BookMarkActivity activity) {}

  @Override
  public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}

class X implements DialogInterface.OnClickListener {
  private final BookMarkActivity activity;

  X(BookMarkActivity activity) { this.activity = activity; }

  @Override
  public void onClick(DialogInterface dialog, int which) { activity.deleteSelected(); }
}

class Y extends DebouncingOnClickListener {
  private final BookMarkActivity target;

  Y(BookMarkActivity_ViewBinding binding, BookMarkActivity target) { this.target = target; }

  @Override
  public void doClick(View view) { target.onViewClicked(view); }
}

class Z extends Y {

  Z(BookMarkActivity_ViewBinding binding, BookMarkActivity target) { super(binding, target); }
}
