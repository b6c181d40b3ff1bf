/*
 * Holds the user's id and remaining read count, filled by Gson from JSON keys of the same names.
 */
package com.jaltafen.nightreading.bean.user;

public class UserInfoExtend {
  private long id;
  private int remaining_can_read_times;

  public long getId() { return id; }
  public int getRemaining_can_read_times() { return remaining_can_read_times; }
}
