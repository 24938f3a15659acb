/*
 * Fills message rows with a title, the content stripped of HTML markup, and an image that Glide
 * loads from the item's URL.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;

import java.util.List;

public class MineMessageAdapter extends CommonAdapter<GetMessageListResponse> {
    public MineMessageAdapter(Context context, int layoutId, List<GetMessageListResponse> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GetMessageListResponse getMessageListResponse, int position) {
        holder.setText(R.id.tv_title, getMessageListResponse.getName());
        // Html.fromHtml parses the markup and toString drops the styling, so tags such as <b>
        // don't appear as literal text.
        holder.setText(R.id.tv_content, Html.fromHtml(getMessageListResponse.getContent()).toString());
        // The launcher icon stands in while the image loads and again if the load fails.
        Glide.with(mContext)
                .load(getMessageListResponse.getImageUrl())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.iv_header));
    }
}
