/*
 * PagerAdapter that inflates a new data-binding page for each position, sets that page's one
 * variable to the item, and binds it at once. refresh swaps in a new list. getItemPosition returns
 * POSITION_NONE, so ViewPager destroys each page and asks instantiateItem again. Clicks look up
 * the listener and item at click time, so a listener set after the pages exist still receives
 * them.
 */
package com.quarero.tinbeiparcel.base.viewpager;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定的ViewPager适配器：每页用同一布局，item绑定到同一变量。
 */
public class BasePagerAdapter<T> extends PagerAdapter {

    private final int mLayoutId;
    private final int mVariableId;
    /**
     * The list is kept as given, not copied, so outside changes show only after refresh or
     * notifyDataSetChanged.
     */
    private List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    /**
     * A null list is replaced by an empty one.
     */
    public BasePagerAdapter(List<T> data, int layoutId, int variableId) {
        mData = data == null ? new ArrayList<T>(0) : data;
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public void refresh(List<T> data) {
        mData = data == null ? new ArrayList<T>(0) : data;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflating with the container but without attaching gives the root its layout params;
        // addView below then adds it exactly once.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                mLayoutId, container, false);
        // variableId must be a variable the layout declares. An unknown id makes setVariable
        // return false, as ActivityAlbumDetailsBinding shows, and the page stays unbound.
        binding.setVariable(mVariableId, getItem(position));
        // Applies the bound values now rather than on the next frame, so the page does not first
        // appear empty.
        binding.executePendingBindings();
        View root = binding.getRoot();
        //点击事件
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is captured when the page is built, while getItem reads the
                    // list current at click time.
                    mOnItemClickListener.onItemClick(position, getItem(position));
                }
            }
        });
        container.addView(root);
        // The root view is the page key, and isViewFromObject matches it by identity.
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt after refresh, so pages never show an old item.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 设置item监听
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 定义item事件
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
