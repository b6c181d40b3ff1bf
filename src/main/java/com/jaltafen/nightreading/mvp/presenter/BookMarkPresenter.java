/*
 * Loads bookmark pages, deletes bookmarks and refetches user info through HTTP GETs under the
 * base_url string. Each public call picks a callback on the activity, then get() downloads on a
 * new thread, parses with Gson into the given type and delivers the result on the UI thread.
 */
package com.jaltafen.nightreading.mvp.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltafen.nightreading.bean.book.BookMarkBean;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.jaltafen.nightreading.mvp.view.*;
import com.ksjykj.nnkydapp.R;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.List;
import java.util.function.Consumer;

public class BookMarkPresenter {
  private final Activity activity;
  private final UserInfoExtend user;

  public BookMarkPresenter(Activity activity, UserInfoExtend user) {
    this.activity = activity;
    this.user = user;
  }

  public void getBookMarkList(long userId, long bookId, int type, int pageSize, int pageIndex) {
    // The cast runs here on the caller's thread, so an activity that does not implement
    // BookMarkListView fails at once with ClassCastException.
    getList(userId, pageSize, pageIndex, ((BookMarkListView) activity)::onListLoaded);
  }

  public void getMoreBookMarkList(long userId, long bookId, int type, int pageSize, int pageIndex) {
    getList(userId, pageSize, pageIndex, ((BookMarkListView) activity)::onMoreLoaded);
  }

  public void deleteBookMarks(String ids) {
    get("bookmark/delete?ids=" + ids, Object.class, ((DeleteResultView) activity)::onDeleteResult);
  }

  /**
   * The UserInfoExtend reply arrives through the same onDeleteResult as deletion replies, so the
   * receiver must tell them apart by type.
   */
  public void getUserInfo() {
    get("user/info?user_id=" + user.getId(), UserInfoExtend.class, ((DeleteResultView) activity)::onDeleteResult);
  }

  private void getList(long userId, int pageSize, int pageIndex, Consumer<Object> onResult) {
    get("bookmark/list?user_id=" + userId + "&page_size=" + pageSize + "&page_index=" + pageIndex,
        new TypeToken<List<BookMarkBean>>() {}.getType(), onResult);
  }

  private void get(String path, Type type, Consumer<Object> onResult) {
    String url = activity.getString(R.string.base_url) + path;
    new Thread(() -> {
      try (InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
        // Object.class lets Gson pick the shape, so a numeric reply such as 11 arrives as the
        // Double 11.0.
        Object result = new Gson().fromJson(reader, type);
        activity.runOnUiThread(() -> onResult.accept(result));
      } catch (Exception e) {
        // Any network or parse failure is only printed, and the callback then never runs.
        e.printStackTrace();
      }
    }).start();
  }
}
