/*
 * Lists payment methods as rows with a name, a logo taken from the item's image resource id and a
 * check image that reflects the item's select flag. The adapter holds no selection of its own, so
 * changing the method means flipping the flags and binding again.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.beans.PayBeans;

import java.util.List;

/**
 * description ：钱包相关
 */
public class PayTypeAdapter extends CommonAdapter<PayBeans> {

    public PayTypeAdapter(Context context, int layoutId, List<PayBeans> datas) {
        super(context, layoutId, datas);
    }



    @Override
    protected void convert(ViewHolder holder, PayBeans payBeans, int position) {
        holder.setText(R.id.tv_pay, payBeans.getTitle());
        ImageView iv_pay_logo = holder.getView(R.id.iv_pay_logo);
        iv_pay_logo.setImageResource(payBeans.getImgSrc());

        ImageView iv_pay_select = holder.getView(R.id.iv_pay_select);
        // Both branches set an image, so a reused row never keeps the check state of the previous
        // method.
        if (payBeans.isSelect()) {
            iv_pay_select.setImageResource(R.mipmap.money_pay_selected);
        } else {
            iv_pay_select.setImageResource(R.mipmap.money_pay_nomoney);
        }
    }
}
