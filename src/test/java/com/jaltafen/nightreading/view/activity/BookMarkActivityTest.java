/*
 * Robolectric tests for the bookmark screen against a local HTTP server that is started once on
 * base_url's port and reads a temp JSON file. Before each test, open() rewrites the file, saves
 * user 7 and starts the activity. state() condenses the screen into one string, and await() polls
 * it because replies arrive on background threads.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.ksjykj.nnkydapp.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.nio.file.*;
import java.time.Duration;
import java.util.function.Supplier;

import server.BookMarkServer;

@RunWith(RobolectricTestRunner.class)
public class BookMarkActivityTest {
  /**
   * Static, so later tests reuse the file and the server already bound to the port.
   */
  private static Path data;
  private BookMarkActivity activity;

  @Before
  public void open() throws Exception {
    open(1);
  }

  // User 7's screen, with bookmarks 1..12 from the server stand-in.
  private void open(int reads) throws Exception {
    var app = RuntimeEnvironment.getApplication();
    if (data == null) {
      data = Files.createTempFile(null, null);
      BookMarkServer.start(Uri.parse(app.getString(R.string.base_url)).getPort(), data);
    }
    String bookmarks = "";
    // Built from 12 down so that prepending leaves ids 1..12 in order; odd ids get the book name
    // a↑b↑c and even ids get a↑b.
    for (int i = 12; i > 0; i--) {
      bookmarks = ",{id:" + i + ",user_id:7,book_name:'a↑b" + "↑c".repeat(i % 2) + "',chapter_title:'n" + i + "',add_time:1700000000,"
          + "book_picture_url:'file:target/aar/appcompat/res/drawable-mdpi-v4/abc_btn_check_to_on_mtrl_000.png'}" + bookmarks;
    }
    Files.writeString(data, "{users:{7:{id:7,remaining_can_read_times:" + reads + "}},bookmarks:[" + bookmarks.substring(1) + "]}");
    // commit() writes synchronously, so the activity created next reads user id 7.
    app.getSharedPreferences("user", 0).edit().putString("info", "{id:7}").commit();
    activity = Robolectric.setupActivity(BookMarkActivity.class);
    // First page: button 编辑, bottom bar GONE (8), and 10 of the 12 rows.
    await("编辑 8 10", this::state);
  }

  private static void await(Object expected, Supplier<Object> actual) throws Exception {
    // At most 999 rounds of about 20 ms each: the sleep lets the network threads run, and idleFor
    // delivers what they post to the main thread.
    for (int i = 0; i < 999 && !expected.equals(actual.get()); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
    assertEquals(expected, actual.get());
  }

  private View row(int position) {
    // Pending layout runs first, since a row that is not laid out has no holder and the lookup
    // would give null.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
  }

  private TextView right() {
    return (TextView) activity.headView.getChildAt(1);
  }

  // Right button, bottom bar, rows 0 and 1 checked (+) while selecting, row count.
  private String state() {
    String state = right().getText() + " " + activity.llBottomView.getVisibility();
    for (int i = 0; activity.mode == activity.selectMode && i < 2; i++) {
      state += row(i).findViewById(R.id.iv_delete_select).isSelected() ? "+" : "-";
    }
    return state + " " + activity.recyclerView.getAdapter().getItemCount();
  }

  @Test
  public void opensOnFirstPage() throws Exception {
    String texts = "";
    for (int id : new int[] {R.id.tv_name_1, R.id.tv_author_1, R.id.tv_intro, R.id.tv_time}) {
      texts += ((TextView) row(0).findViewById(id)).getText() + ";";
    }
    texts += ((TextView) row(1).findViewById(R.id.tv_intro)).getText() + ";";
    // Bookmark 1's name a↑b↑c shows as "a | b" and "c", its add_time 1700000000 shows as
    // 2023-11-14 22:13, and bookmark 2's a↑b leaves its intro empty.
    assertEquals("n1;a | b;c;添加时间: 2023-11-14 22:13;;", texts);
    await(true, () -> ((ImageView) row(0).findViewById(R.id.iv_cover_1)).getDrawable() != null);
  }

  @Test
  public void endLoadsNextPage() throws Exception {
    // Reaching the end loads page two, ids 11 and 12, so the count goes from 10 to 12; refreshing
    // then goes back to the first ten.
    activity.recyclerView.scrollBy(0, 9999);
    await("编辑 8 12", this::state);
    activity.onRefresh(activity.refreshLayout);
    await("编辑 8 10", this::state);
  }

  @Test
  public void selectionMode() {
    right().performClick();
    assertEquals("取消 0-- 10", state());
    right().performClick();
    assertEquals("编辑 8 10", state());
    row(1).performLongClick();
    row(1).performClick();
    row(1).performLongClick();
    assertEquals("取消 0-+ 10", state());
    // Back leaves select mode instead of closing the screen.
    activity.onBackPressed();
    assertEquals("编辑 8 10", state());
  }

  @Test
  public void selectAll() {
    right().performClick();
    activity.tvSelectAll.performClick();
    assertEquals("取消 0++ 10取消全选", state() + activity.tvSelectAll.getText());
  }

  @Test
  public void deleteAsksFirst() throws Exception {
    right().performClick();
    row(0).performClick();
    activity.findViewById(R.id.tv_delete).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The row leaves the list at once and select mode stays on, while the toast waits for the
    // server reply.
    assertEquals("取消 0-- 9", state());
    await("删除成功", ShadowToast::getTextOfLatestToast);
    // The trailing comma keeps ids 10 to 12 from matching.
    assertEquals(false, Files.readString(data).contains("\"id\":1,"));
  }

  @Test
  public void tapWithNoReadsLeftToasts() throws Exception {
    open(0);
    row(0).performClick();
    await(activity.getString(R.string.read_no_times), ShadowToast::getTextOfLatestToast);
  }

  @Test
  public void tapOpensTheReader() throws Exception {
    row(0).performClick();
    // Opening waits on the user-info request that readBook sends, so this polls.
    await(true, () -> shadowOf(activity).peekNextStartedActivity() != null);
    var intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(ReaderActivity.class.getName() + " n1", intent.getComponent().getClassName() + " " + intent.getStringExtra("chapter_title"));
  }
}
