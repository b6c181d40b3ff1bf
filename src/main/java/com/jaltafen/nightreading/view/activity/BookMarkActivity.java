/*
 * Shows the user's bookmarks in a paged, pull-to-refresh list, and lets the user open a book or
 * delete bookmarks in bulk. Pulling down calls onRefresh, which restarts at page 1, and reaching
 * the end calls onLoadMore for the next page. The presenter's answers come back through
 * onListLoaded and onMoreLoaded, which replace or append the adapter's rows. The mode field is
 * shared by the activity and its inner adapter: a long press switches to selectMode through
 * applyMode, and after that row taps toggle selection and the bottom bar offers select-all and
 * delete, while back or exitSelectMode returns to normalMode.
 */
package com.jaltafen.nightreading.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.mvp.view.DeleteResultView;
import com.jaltafen.nightreading.mvp.view.BookMarkListView;
import com.jaltafen.nightreading.bean.book.BookMarkBean;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.jaltafen.nightreading.util.ImageLoader;
import com.jaltafen.nightreading.util.DateFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ksjykj.nnkydapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zy.core.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookMarkActivity extends Base2Activity implements DeleteResultView, BookMarkListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews; the methods that use it without a null check assume initViews has
     * already run.
     */
    private BookMarkAdapter adapter;

    private int pageSize = 10;
    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore increments it before
     * requesting, so the first load-more after a refresh asks for page 2.
     */
    private int pageIndex = 1;

    /**
     * Set by openBook so that onDeleteResult can start reading this same book when a
     * UserInfoExtend response arrives.
     */
    private BookMarkBean currentBook;

    /**
     * 是否全选
     */
    private boolean isAllSelected;
    /**
     * Possible values of mode; they are only compared for equality, and the numbers carry no other
     * meaning.
     */
    final int selectMode = 1;
    final int normalMode = 2;
    /**
     * The activity starts in normalMode: checkboxes hidden, row clicks open the book. In selectMode
     * the bottom bar shows and row clicks toggle selection.
     */
    int mode = normalMode;

    /**
     * 取消选择
     */
    final void exitSelectMode() {
        // Hides the bottom bar and restores the right-hand title text; row selections are kept, so
        // they show again on the next entry into selectMode.
        applyMode(normalMode, View.GONE, "编辑");
    }

    /**
     * 删除选中
     */
    final void deleteSelected() {
        // Selected rows are gathered first and removed afterwards with one removeAll, so the
        // adapter list is never changed while it is being iterated.
        List<BookMarkBean> list = new ArrayList<>();
        List<BookMarkBean> data = adapter.getData();
        // With no rows there is nothing to delete, so this only leaves selectMode and sends no
        // request.
        if (data.size() == 0) {
            exitSelectMode();
            return;
        }
        for (BookMarkBean bean : data) {
            if (bean.isSelected()) {
                list.add(bean);
            }
        }
        // 删除本地
        data.removeAll(list);
        // 刷新适配器
        adapter.notifyDataSetChanged();
        // 删除服务器
        StringBuilder builder = new StringBuilder();
        // Builds a comma-separated id list: ids 3 and 7 give "3,7,", and the trailing comma is
        // trimmed below to leave "3,7".
        for (BookMarkBean bean : list) {
            builder.append(bean.getId()).append(",");
        }
        // The guard skips trimming when nothing was selected; the empty string then goes to the
        // presenter instead of deleteCharAt(-1) throwing.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // The rows have already left the screen before this request, and onDeleteResult only shows
        // a toast without putting them back.
        presenter.deleteBookMarks(builder.toString());
    }

    /**
     * 切换,设置是否全选
     */
    private void toggleSelectAll() {
        // Every row is set to the opposite of isAllSelected whatever its own state. The flag
        // changes only in this method, so selecting rows one by one never updates it or the button
        // label.
        if (null != adapter) {
            for (BookMarkBean bean : (List<BookMarkBean>) adapter.getData()) {
                if (!isAllSelected) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The flag and label flip only after the loop, so the loop above reads the old value.
        if (isAllSelected) {
            isAllSelected = false;
            tvSelectAll.setText("全选");
        } else {
            isAllSelected = true;
            tvSelectAll.setText("取消全选");
        }
    }

    @OnClick({R.id.tv_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                toggleSelectAll();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * 删除对话框
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除书签");
        builder.setMessage("是否删除选中书签?");
        builder.setPositiveButton("确定", new DeleteListener(this));
        builder.setNegativeButton("取消", new DismissListener());
        builder.show();
    }

    @Override
    public void onDeleteResult(Object baseResp) {
        // A UserInfoExtend response is taken as the reading-permission answer for currentBook: a
        // positive remaining count opens it, and zero or less shows the no-times message. Any
        // other response counts as a finished deletion.
        if (baseResp instanceof UserInfoExtend) {
            if (((UserInfoExtend) baseResp).getRemaining_can_read_times() > 0) {
                ImageLoader.startRead(this, currentBook);
            } else {
                ToastUtil.showResShort(this, R.string.read_no_times);
            }
        } else {
            ToastUtil.showToastShort(this, "删除成功");
        }
    }

    @Override
    public void onListLoaded(Object baseResp) {
        // The unchecked cast assumes the presenter delivers a List of BookMarkBean.
        List<BookMarkBean> list = (List<BookMarkBean>) baseResp;
        // setNewData replaces all rows, whereas addData in onMoreLoaded appends to them.
        adapter.setNewData(list);
        handleRefreshData(adapter, refreshLayout, list);
    }

    @Override
    public void onMoreLoaded(Object baseResp) {
        List<BookMarkBean> list = (List<BookMarkBean>) baseResp;
        adapter.addData(list);
        handleLoadMoreData(adapter, refreshLayout, list);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_favorite);
    }

    @Override
    public void onBackPressed() {
        // In selectMode the back key only leaves that mode instead of closing the screen.
        if (selectMode == mode) {
            exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        setTitleBar("我的书签", "编辑");
        adapter = new BookMarkAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //右边的点击事件
        headView.setmOnRightClickListener(new RightClickListener(this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // The two zero arguments are passed unchanged on every page request, both here and in
        // onLoadMore.
        presenter.getBookMarkList(userInfo.getId(), 0L, 0, pageSize, pageIndex);
    }

    /**
     * Reads the enclosing activity's mode on every bind, so the rebind in applyMode is what shows
     * or hides the checkboxes.
     */
    class BookMarkAdapter extends BaseQuickAdapter {

        public BookMarkAdapter() {
            super(R.layout.item_my_bookmark_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            BookMarkBean bean = (BookMarkBean) item;
            ImageLoader.loadImage(mContext, bean.getBook_picture_url(), helper.getView(R.id.iv_cover_1));

            TextView tvDate = helper.getView(R.id.tv_time);
            tvDate.setVisibility(View.VISIBLE);
            // add_time is in seconds; multiplying by the long 1000L gives milliseconds in long
            // arithmetic, so 3,000,000 becomes 3,000,000,000 without overflowing an int.
            String dateStr = DateFormatter.format(new Date(1000L * bean.getAdd_time()), "yyyy-MM-dd HH:mm");
            tvDate.setText("添加时间: " + dateStr);

            String book_name = bean.getBook_name();
            // book_name packs fields split by "↑". Parts 0 and 1 form "a | b"; part 2, if any, is the intro.
            if (!TextUtils.isEmpty(book_name) && book_name.contains("↑")) {
                // The -1 limit keeps trailing empty parts, so "a↑" gives "a" and "". Because the
                // text contains the separator there are at least two parts, so split[1] always
                // exists.
                String[] split = book_name.split("↑", -1);
                helper.setText(R.id.tv_name_1, bean.getChapter_title());
                helper.setText( R.id.tv_author_1,split[0] + " | " + split[1]);
                helper.setText(R.id.tv_intro, split.length > 2 ? split[2] : "");
            } else {
                helper.setText(R.id.tv_name_1, "");
                helper.setText( R.id.tv_author_1, "");
                helper.setText(R.id.tv_intro, bean.getBook_name());
            }

            ImageView select =  helper.getView(R.id.iv_delete_select);
            // The checkbox shows only in selectMode.
            if (normalMode == mode) {
                select.setVisibility(View.GONE);
            } else {
                select.setVisibility(View.VISIBLE);
            }
            if (bean.isSelected()) {
                select.setSelected(true);
            } else {
                select.setSelected(false);
            }

            // A long press puts every row into selectMode and relabels the title button.
            helper.itemView.setOnLongClickListener(view -> {
                applyMode(selectMode, View.VISIBLE, "取消");
                return false;
            });
            helper.itemView.setOnClickListener(view -> {
                //选择模式
                if (selectMode == mode) {
                    if (bean.isSelected()) {
                        bean.setSelected(false);
                    } else {
                        bean.setSelected(true);
                    }
                    // Rebinds only this row so that its checkbox matches the new selection state.
                    notifyItemChanged(helper.getAdapterPosition());
                } else {
                    //正常模式
                    openBook(bean);
                }
            });

        }
    }

    /**
     * Sets mode, rebinds all rows so convert shows or hides the checkboxes, applies the given
     * visibility to the bottom bar and redraws the title with the given right-hand label.
     */
    void applyMode(int state, int visibility, String rightText) {
        mode = state;
        adapter.notifyDataSetChanged();
        llBottomView.setVisibility(visibility);
        setTitleBar("我的书签", rightText);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        presenter.getMoreBookMarkList(userInfo.getId(), 0L, 0, pageSize, pageIndex);
    }

    private void openBook(BookMarkBean bean) {
        // Stored before the call so that onDeleteResult can open this bean when a UserInfoExtend
        // response comes back.
        currentBook = bean;
        ImageLoader.readBook(this, bean,userPresenter);
    }
}
