/*
 * Formats a date with a new SimpleDateFormat on each call, in the default time zone.
 */
package com.jaltafen.nightreading.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

  public static String format(Date date, String pattern) {
    return new SimpleDateFormat(pattern).format(date);
  }
}
