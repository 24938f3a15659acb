/*
 * Binds recharge records to rows showing the amount, the payment method name, the creation time
 * and a status label picked from the pay status code. The creation time is in seconds and is
 * scaled to milliseconds before formatting.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.network.response.GetRechargeRecordResponse;
import com.dalnetix.allsharebicycle.utils.TimeUtil;

import java.util.List;

/**
 * description ：金额明细的适配器
 */
public class MoneyDetailAdapter extends CommonAdapter<GetRechargeRecordResponse> {
    public MoneyDetailAdapter(Context context, int layoutId, List<GetRechargeRecordResponse> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, GetRechargeRecordResponse getRechargeRecordResponse, int position) {
        // String.valueOf turns the amount into text, so setText isn't handed a number it could
        // read as a resource id.
        holder.setText(R.id.tv_amount, String.valueOf(getRechargeRecordResponse.getRechargeMoney()));
        holder.setText(R.id.tv_pay_type, getRechargeRecordResponse.getPayName());
        // The "000" suffix scales seconds to milliseconds, so 1500000000 parses as 1500000000000.
        holder.setText(R.id.tv_time, TimeUtil.getDateAndTime(Long.parseLong(getRechargeRecordResponse.getCreateTime() + "000")));
        // Any code the switch doesn't handle keeps this initial label.
        String status = "";
        switch (getRechargeRecordResponse.getPayStatus()) {
            case 3:
                status = "";
                break;

        }

        holder.setText(R.id.tv_status, status);
    }
}
