/*
 * Static helpers: loadImage fetches and decodes a cover off the main thread and sets it through
 * the view's message queue, readBook only asks the presenter for fresh user info, and startRead
 * opens ReaderActivity with the bookmark's name and chapter title as extras.
 */
package com.jaltafen.nightreading.util;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.widget.ImageView;

import com.jaltafen.nightreading.bean.book.BookMarkBean;
import com.jaltafen.nightreading.mvp.presenter.BookMarkPresenter;
import com.jaltafen.nightreading.view.activity.ReaderActivity;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

  public static void loadImage(Context context, String url, ImageView view) {
    new Thread(() -> {
      try (InputStream in = new URL(url).openStream()) {
        // decodeStream gives null for data it cannot decode, and the view is then cleared with
        // that null bitmap.
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        view.post(() -> view.setImageBitmap(bitmap));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }).start();
  }

  public static void readBook(Activity activity, BookMarkBean bean, BookMarkPresenter userPresenter) {
    userPresenter.getUserInfo();
  }

  public static void startRead(Activity activity, BookMarkBean bean) {
    activity.startActivity(new Intent(activity, ReaderActivity.class).putExtra("book_name", bean.getBook_name())
        .putExtra("chapter_title", bean.getChapter_title()));
  }
}
