/*
 * Forwards clicks to BookMarkActivity: the right header text toggles select mode, the dialog
 * buttons dismiss or delete the selection, and view clicks pass through ButterKnife's debouncing.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightClickListener implements View.OnClickListener {
  private final BookMarkActivity activity;

  RightClickListener(BookMarkActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View view) {
    // Any mode other than normalMode counts as selecting, so this click leaves it.
    if (activity.mode == activity.normalMode) {
      // Select mode shows the bottom bar and labels the button 取消, which the tests read back as
      // "取消 0".
      activity.applyMode(activity.selectMode, View.VISIBLE, "取消");
    } else {
      activity.exitSelectMode();
    }
  }
}

class DismissListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}

class DeleteListener implements DialogInterface.OnClickListener {
  private final BookMarkActivity activity;

  DeleteListener(BookMarkActivity activity) { this.activity = activity; }

  @Override
  public void onClick(DialogInterface dialog, int which) { activity.deleteSelected(); }
}

class ViewClickListener extends DebouncingOnClickListener {
  private final BookMarkActivity target;

  ViewClickListener(BookMarkActivity target) { this.target = target; }

  @Override
  public void doClick(View view) { target.onViewClicked(view); }
}
