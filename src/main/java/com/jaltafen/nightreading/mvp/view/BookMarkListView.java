/*
 * Receives each parsed bookmark page on the UI thread, typed only as Object.
 */
package com.jaltafen.nightreading.mvp.view;

public interface BookMarkListView {

  void onListLoaded(Object baseResp);

  void onMoreLoaded(Object baseResp);
}
