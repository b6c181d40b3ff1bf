/* Stand-in for the app's core library's ToastUtil (not served). */
package com.zy.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

  public static void showResShort(Context context, int resId) { showToastShort(context, context.getString(resId)); }

  public static void showToastShort(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }
}
