/*
 * Binds help list entries to rows, showing each entry's name and hiding the top strip on the first
 * row and the bottom strip on the last. Both states are set on every bind, since reused rows keep
 * the visibility of earlier positions.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;
import android.view.View;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.network.response.GetHelpListResonse;

import java.util.List;

public class MineGudieAdapter extends CommonAdapter<GetHelpListResonse> {
    public MineGudieAdapter(Context context, int layoutId, List<GetHelpListResonse> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GetHelpListResonse getHelpListResonse, int position) {
        View ll_top = holder.getView(R.id.ll_top);
        View ll_bottom = holder.getView(R.id.ll_bottom);
        if (position == 0) {
            ll_top.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.VISIBLE);
        }
        // mDatas is the list held by CommonAdapter. With three items, position 0 hides the top
        // strip and position 2 hides the bottom one.
        if (position == mDatas.size() - 1) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_content, getHelpListResonse.getName());
    }
}
