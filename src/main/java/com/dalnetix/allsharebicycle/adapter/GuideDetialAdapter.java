/*
 * Lists help document titles as rows, hiding the top strip on the first row and the bottom strip
 * on the last so that strips appear only between items. Each check sets visibility in both
 * branches because rows are reused and would otherwise keep the state of an earlier position.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.network.response.GetHelpDocListResponse;

import java.util.List;

/**
 * description ：引导详情
 */
public class GuideDetialAdapter extends CommonAdapter<GetHelpDocListResponse> {
   public GuideDetialAdapter(Context context, int layoutId, List<GetHelpDocListResponse> datas) {
        super(context, layoutId, datas);
   }

    @Override
    protected void convert(ViewHolder holder, GetHelpDocListResponse getHelpDocListResponse, int position) {
        View ll_top = holder.getView(R.id.ll_top);
        View ll_bottom = holder.getView(R.id.ll_bottom);
        if (position == 0) {
            ll_top.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.VISIBLE);
        }
        // With a single item, position 0 is also the last, so both strips are hidden.
        if (position == mDatas.size() - 1) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(getHelpDocListResponse.getTitle());
        // Removes any compound drawables from the title view, so the row shows only the text.
        textView.setCompoundDrawables(null, null, null, null);
    }
}
