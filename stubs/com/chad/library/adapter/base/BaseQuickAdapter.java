/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not served). */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
  private final int layoutResId;
  /**
   * Starts as an immutable List.of(), so addData before setNewData throws here; the library starts
   * with an empty ArrayList.
   */
  private List<T> data = List.of();
  protected Context mContext;

  public BaseQuickAdapter(int layoutResId) { this.layoutResId = layoutResId; }

  protected abstract void convert(BaseViewHolder helper, T item);

  public List<T> getData() { return data; }

  public void setNewData(List<T> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public void addData(List<T> newData) {
    data.addAll(newData);
    notifyDataSetChanged();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) { convert(holder, data.get(position)); }

  @Override
  public int getItemCount() { return data.size(); }
}
