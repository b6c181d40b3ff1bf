/*
 * Shows the book name and chapter title from the intent extras on two lines of one TextView that
 * is built in code, with no layout resource.
 */
package com.jaltafen.nightreading.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ReaderActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setText(getIntent().getStringExtra("book_name") + "\n" + getIntent().getStringExtra("chapter_title"));
    setContentView(text);
  }
}
