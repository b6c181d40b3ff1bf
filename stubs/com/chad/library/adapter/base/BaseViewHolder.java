/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (not served). */
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

  public BaseViewHolder(View view) { super(view); }

  public <V extends View> V getView(int viewId) { return itemView.findViewById(viewId); }

  /**
   * Returns void; the library's setText returns the holder.
   */
  public void setText(int viewId, CharSequence value) { ((TextView) getView(viewId)).setText(value); }
}
