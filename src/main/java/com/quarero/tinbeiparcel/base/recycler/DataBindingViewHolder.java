/*
 * Wraps a data-binding object so the adapter can reach it from a recycled holder; the binding's
 * root view becomes the holder's item view.
 */
package com.quarero.tinbeiparcel.base.recycler;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * 持有数据绑定的ViewHolder
 */
public class DataBindingViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding mDataBinding;

    public DataBindingViewHolder(final ViewDataBinding binding) {
        super(binding.getRoot());
        mDataBinding = binding;
    }

    public ViewDataBinding getDataBinding() {
        return mDataBinding;
    }
}
