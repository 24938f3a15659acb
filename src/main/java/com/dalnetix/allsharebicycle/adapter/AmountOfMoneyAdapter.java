/*
 * Shows recharge amount options as list rows, each with the recharge sum, an optional bonus remark
 * and a background that marks the chosen option. A row's look comes only from its item's fields,
 * so choosing another option means updating the items' select flags and binding the rows again.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.network.response.GetRechargeDiscountResponse;

import java.util.List;

/**
 * description ：金额的适配器
 */
public class AmountOfMoneyAdapter extends CommonAdapter<GetRechargeDiscountResponse> {
    public AmountOfMoneyAdapter(Context context, int layoutId, List<GetRechargeDiscountResponse> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, GetRechargeDiscountResponse discount, int position) {
        TextView tvAmount = holder.getView(R.id.tv_amount);
        LinearLayout llItem = holder.getView(R.id.ll_item);

        // Concatenating with "" turns the amount into text, so setText never gets a bare int,
        // which Android would read as a string resource id.
        tvAmount.setText(discount.getRechargeMoney() + "");

        /** 是否有赠送金额*/
        if (discount.getGiveMoney() > 0) {
            // The remark shows only when a bonus exists. The else branch blanks the field so that
            // a reused row doesn't keep another option's remark.
            holder.setText(R.id.tv_giveMoney, discount.getRemark());

        } else {
            holder.setText(R.id.tv_giveMoney, "");
        }
        if (!discount.isSelect()) {
            llItem.setBackgroundColor(Color.parseColor(""));
        } else {
            llItem.setBackground(mContext.getDrawable(R.drawable.shape_button_appcolor));
        }
    }


}
