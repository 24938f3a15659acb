/*
 * Full-width popup that inflates the service menu layout and sends taps on its four entries to one
 * listener through this class's onClick. The listener tells the entries apart by view id. Because
 * the popup is focusable and outside-touchable with a background set, a tap outside it or the back
 * key dismisses it.
 */
package com.dalnetix.allsharebicycle.allview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalnetix.allsharebicycle.R;

/**
 * 客服服务菜单：开锁失败、车辆故障、单车乱停放、其他问题。点击一项交给监听者（按 view id 区分），关闭由调用方负责。
 */
public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    public CustomPopupWindow(Context context) {
        super(context);
        // Inflated with a null parent, so the root's XML layout params are dropped; width and
        // height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_service_menu, null);
        view.findViewById(R.id.tv_lock).setOnClickListener(this);
        view.findViewById(R.id.tv_fault).setOnClickListener(this);
        view.findViewById(R.id.tv_Illegally_parked).setOnClickListener(this);
        view.findViewById(R.id.tv_other_question).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is what lets outside-touch dismissal take effect on older platform
        // releases.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored and the popup stays open.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v);
        }
    }
}
