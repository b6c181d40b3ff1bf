/*
 * A horizontal header whose title takes all the width left over (width 0, weight 1), next to a
 * right-hand text that serves as its button.
 */
package com.jaltafen.nightreading.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

public class HeadView extends LinearLayout {
  /**
   * These initializers run after the super constructor, so getContext() is already set.
   */
  private final TextView tvTitle = new TextView(getContext()), tvRight = new TextView(getContext());

  public HeadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(tvRight);
  }

  public void setTitle(String title) { tvTitle.setText(title); }

  public void setRightText(String text) { tvRight.setText(text); }

  public void setmOnRightClickListener(OnClickListener listener) { tvRight.setOnClickListener(listener); }
}
