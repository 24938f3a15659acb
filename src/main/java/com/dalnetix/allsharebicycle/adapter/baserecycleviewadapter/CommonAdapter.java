/*
 * Specializes the click-wiring base adapter for lists whose rows all share one layout. Every view
 * type inflates mLayoutId, and each bind first lets the superclass install the click listeners,
 * then passes the row's item and position to the subclass's convert.
 */
package com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的通用适配器；列表按引用持有，调用方修改后 notifyDataSetChanged 即可
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with parent but attachToRoot false, so the parent's layout params
        // apply and RecyclerView itself adds the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        convert(holder, mDatas.get(position), position);
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
