/*
 * Receives on the UI thread both deletion replies and user info, so the argument's type varies.
 */
package com.jaltafen.nightreading.mvp.view;

public interface DeleteResultView {

  void onDeleteResult(Object baseResp);
}
