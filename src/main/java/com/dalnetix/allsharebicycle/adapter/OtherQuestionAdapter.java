/*
 * Fills each question row's text view with the question title. The adapter keeps no state beyond
 * what CommonAdapter holds.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.beans.QuestionBean;

import java.util.List;

public class OtherQuestionAdapter extends CommonAdapter<QuestionBean> {
    public OtherQuestionAdapter(Context context, int layoutId, List<QuestionBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QuestionBean questionBean, int position) {
        // Only the title is bound here. No selection state is shown, unlike the fixed-question
        // list.
        holder.setText(R.id.tv_content,questionBean.getTitle());
    }


}
