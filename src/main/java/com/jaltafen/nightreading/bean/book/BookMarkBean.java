/*
 * Holds one bookmark as Gson fills it from JSON whose keys match these snake_case field names;
 * only selected has a setter, so it is the one field changed on the screen.
 */
package com.jaltafen.nightreading.bean.book;

public class BookMarkBean {
  private long id;
  private String book_name, chapter_title, book_picture_url;
  private int add_time;
  private boolean selected;

  public long getId() { return id; }
  public String getBook_name() { return book_name; }
  public String getChapter_title() { return chapter_title; }
  public String getBook_picture_url() { return book_picture_url; }
  public int getAdd_time() { return add_time; }
  public boolean isSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }
}
