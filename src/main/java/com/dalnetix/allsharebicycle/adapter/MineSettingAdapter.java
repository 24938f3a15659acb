/*
 * Binds settings rows with a title and top and bottom strips whose visibility depends on the row's
 * position. It hides strips with INVISIBLE, which keeps the hidden strip's space in the layout.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;
import android.view.View;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.beans.MineGuideBeans;

import java.util.List;

public class MineSettingAdapter extends CommonAdapter<MineGuideBeans> {

    public MineSettingAdapter(Context context, int layoutId, List<MineGuideBeans> datas) {
        super(context, layoutId, datas);
    }



    @Override
    protected void convert(ViewHolder holder, MineGuideBeans mineGuideBeans, int position) {
        holder.setText(R.id.tv_content, mineGuideBeans.getTitle());
        View ll_top = holder.getView(R.id.ll_top);
        View ll_bottom = holder.getView(R.id.ll_bottom);
        // The first-position check runs first, so a one-item list takes this branch and shows its
        // bottom strip even though that row is also the last.
        if (position == 0) {
            ll_top.setVisibility(View.INVISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        }else if(position==mDatas.size()-1){
            ll_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.INVISIBLE);
        }else{
            ll_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }

}
