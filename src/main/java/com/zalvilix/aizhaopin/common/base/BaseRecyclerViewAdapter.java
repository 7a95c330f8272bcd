/*
 * Base for RecyclerView adapters over a list of T. It keeps the context, an inflater built from
 * it, the item list and optional click and long-click listeners. Subclasses create and bind the
 * view holders and read mList and the listeners themselves. setData and clean change the list and
 * then refresh the whole view.
 */
package com.zalvilix.aizhaopin.common.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：setData 替换数据，mList 不为 null；页脚由子类自己的 view type 给出
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater inflater;
    /**
     * Starts empty, and setData stores the caller's list object itself, so later edits to that
     * list show up here after the next notify.
     */
    public List<T> mList = new ArrayList<>();
    protected OnItemClickLitener mOnItemClickLitener;
    protected OnItemLongClickLitener mOnItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this(context, false);
    }

    public BaseRecyclerViewAdapter(Context context, boolean hasFooter) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<T> data) {
        mList = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    public T getItem(int position) {
        // Positions outside the list, such as a footer row past the last item, give null instead
        // of throwing.
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    public void clean() {
        // Clears in place, so a list handed in through setData is emptied too.
        mList.clear();
        notifyDataSetChanged();
    }

    public void notifyMyItemChanged(int position) {
        notifyItemChanged(position);
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

    public void setOnItemLongClickLitener(OnItemLongClickLitener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View view, int position);
    }
}
