/*
 * ButterKnife binding: the constructor finds head_view in the source view and fails if it is
 * missing or not a HeadView; unbind drops both the view and the target reference.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading.widget.HeadView;
import com.ksjykj.nnkydapp.R;

public class Base2Activity_ViewBinding implements Unbinder {
  private Base2Activity target;

  public Base2Activity_ViewBinding(Base2Activity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    target.headView = null;
    target = null;
  }
}
