/*
 * Shows a collection of items in a RecyclerView, inflating one layout per row and binding each
 * item to one data-binding variable. Row clicks, long clicks and clicks on registered child views
 * are all wired in onBindViewHolder, and each handler reads the holder's adapter position when it
 * fires. Items are read through getItem: a List is indexed directly, while a Set is copied to a
 * list on every lookup, so row order follows the set's iteration order.
 */
package com.quarero.tinbeiparcel.base.recycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * 适配器
 */
public class DataBindingRecyclerAdapter<T> extends RecyclerView.Adapter<DataBindingViewHolder> {

    private final int mLayoutId;
    private final int mVariableId;

    /**
     * Never null after the constructor or refresh. The caller's collection is stored as-is, so
     * addAll, clear and delete change that same object and it must support those operations.
     */
    private Collection<T> mData;
    OnItemClickListener mOnItemClickListener;
    OnLongClickListener mOnLongClickListener;

    /**
     * Keyed by child view id; every row bound after a registration gets a click handler on each
     * registered id.
     */
    SparseArray<OnItemChildViewClickListener<T>> callbacks = new SparseArray<>();

    public DataBindingRecyclerAdapter(final Collection<T> data, final int layoutId, final int variableId) {
        mData = data;
        if (mData == null) {
            mData = new ArrayList<T>(0);
        }
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing false for attachToParent leaves attaching the row to RecyclerView.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new DataBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final DataBindingViewHolder holder, final int position) {
        final ViewDataBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        // executePendingBindings applies the new item now, so a recycled row does not show the
        // previous item's values for a frame.
        binding.setVariable(mVariableId, getItem(position));
        binding.executePendingBindings();
        //点击事件
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position now, not the bound one: a delete above moves the row.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()));
                }
            }
        });
        //长按点击事件
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null) {
                    return mOnLongClickListener.onLongClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()));
                }
                return false;
            }
        });
        //子view点击事件
        for (int i = 0; i < callbacks.size(); i++) {
            // Every registered id must exist in the row layout, because the result of findViewById
            // is used without a null check. Rows bound before a registration get the handler only
            // when they are bound again.
            binding.getRoot().findViewById(callbacks.keyAt(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up by the clicked view's id at click time, so
                    // replacing the listener for an id affects rows that are already bound.
                    OnItemChildViewClickListener<T> listener = callbacks.get(v.getId());
                    if (listener != null) {
                        listener.onItemViewClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }


    public T getItem(int position) {

        // A Set is copied on every call, which costs time proportional to its size; a collection
        // that is neither a List nor a Set yields null.
        if (mData instanceof List) {
            return ((List<T>) mData).get(position);
        } else if (mData instanceof Set) {
            return new ArrayList<T>(mData).get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void addAll(Collection<T> data) {
        if (data != null && data.size() > 0) {
            // The inserted range starts at the old size. For example, 3 existing items plus 2 new
            // ones notifies an insert at position 3 with count 2. A full change notice follows in
            // every case, even when data is null or empty.
            int position = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(position, data.size());
        }
        notifyDataSetChanged();
    }

    public void refresh(Collection<T> data) {
        this.mData = data;
        if (mData == null) {
            mData = new ArrayList<T>(0);
        }
        notifyDataSetChanged();
    }


    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void delete(int position) {
        // A list removes the row at this position; a set removes by value.
        if (mData instanceof List) {
            ((List<T>) mData).remove(position);
        } else {
            mData.remove(getItem(position));
        }
        // Only the removed row is animated; rows after it shift up by one.
        notifyItemRemoved(position);
    }
    public void refreshItem(int position, T item) {
        // The item is passed only as a change payload and is not stored in the data. The rebind
        // reads the row again through getItem.
        notifyItemChanged(position, item);
    }

    /**
     * 设置item监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 设置item长按事件监听
     */
    public void setOnLongClickListener(OnLongClickListener longClickListener) {
        this.mOnLongClickListener = longClickListener;
    }


    /**
     * 设置item子view监听
     */
    public void addOnItemChildViewClickListener(int viewId, OnItemChildViewClickListener listener) {
        callbacks.put(viewId, listener);
    }

    /**
     * 定义item事件
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }


    /**
     * 点击长按事件
     */
    public interface OnLongClickListener<T> {
        boolean onLongClick(int position, T item);
    }


    /**
     * 设置item子view事件
     */
    public interface OnItemChildViewClickListener<T> {
        void onItemViewClick(int position, T item);
    }
}
