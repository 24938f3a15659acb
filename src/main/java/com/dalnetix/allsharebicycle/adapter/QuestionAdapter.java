/*
 * Shows fixed question choices as rows with a title and a check box that mirrors each item's
 * select flag. The check box is set from the item on every bind, so the item list, not the view,
 * holds the choice.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
import com.dalnetix.allsharebicycle.utils.Logger;

import java.util.List;

/**
 * description ：固定问题的适配器
 */
public class QuestionAdapter extends CommonAdapter<FixQeustionBean> {
    public QuestionAdapter(Context context, int layoutId, List<FixQeustionBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, FixQeustionBean fixQeustionBean, int position) {
        holder.setText(R.id.tv_title,fixQeustionBean.title);
        CheckBox cb_question= holder.getView(R.id.cb_question);
        // Logs the item's select flag on every bind.
        Logger.e(">>>",""+fixQeustionBean.isSelect);
        cb_question.setChecked(fixQeustionBean.isSelect);
    }


}
