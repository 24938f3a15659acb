/*
 * Binds personal centre entries to rows by putting each entry's title into the row's title view.
 * Everything else in the row comes from the layout passed to the constructor.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.beans.PersonalBeans;

import java.util.List;

/**
 * description ：个人中心的适配
 */
public class PersonalAdapter extends CommonAdapter<PersonalBeans> {
    public PersonalAdapter(Context context, int layoutId, List<PersonalBeans> datas) {
        super(context, layoutId, datas);
    }



    @Override
    protected void convert(ViewHolder holder, PersonalBeans personalBeans, int position) {
        holder.setText(R.id.tv_title,personalBeans.getTitle());
    }
}
