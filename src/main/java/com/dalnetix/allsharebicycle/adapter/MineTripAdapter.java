/*
 * Shows trip records with the start time, the bicycle code and a duration whose end point depends
 * on the trip status. Timestamps arrive in seconds and are turned into milliseconds before
 * TimeUtil formats them.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.utils.TimeUtil;

import java.util.List;

/**
 * description ：行程的适配器
 */
public class MineTripAdapter extends CommonAdapter<GetTaskListResponse> {
    public MineTripAdapter(Context context, int layoutId, List<GetTaskListResponse> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GetTaskListResponse getTaskListResponse, int position) {
        // Appending "000" to the seconds value before parsing multiplies it by 1000, so 1500000000
        // becomes 1500000000000 ms. Parsing throws NumberFormatException if the value is not all
        // digits.
        holder.setText(R.id.tv_time, TimeUtil.getDateAndTime(Long.parseLong(getTaskListResponse.getCreateTime() + "000")));
        holder.setText(R.id.tv_number, "自行车编号：" + getTaskListResponse.getBicycleCode());
        // Cleared first so that other statuses show no duration and a reused row drops an old one.
        holder.setText(R.id.tv_trip_time, "");

        /** run */
        if (getTaskListResponse.getStatus() == 2) {
            // Status 2 measures from the start to the current clock. The shown value is fixed when
            // the row is bound and changes only when it is bound again.
            holder.setText(R.id.tv_trip_time, TimeUtil.calTimeDifference(Long.parseLong(getTaskListResponse.getCreateTime() + "000"), System.currentTimeMillis()));
        }

        if (getTaskListResponse.getStatus() == 4 || getTaskListResponse.getStatus() == 8) {
            // Statuses 4 and 8 measure up to the recorded end time, which is converted from
            // seconds in the same way.
            holder.setText(R.id.tv_trip_time, TimeUtil.calTimeDifference(Long.parseLong(getTaskListResponse.getCreateTime() + "000"), Long.parseLong(getTaskListResponse.getEndbyTime() + "000")));
        }

    }
}
