/*
 * Nickname editing screen whose toolbar save action trims the entered nickname and rejects an
 * empty one with a toast. Otherwise it posts an updateuserinfo request to the user module with the
 * nickname and policeNo as the phone number. On success it shows a toast, posts a UserBean on the
 * default EventBus and closes. On failure it parses the error JSON and shows its message, or a
 * network toast when parsing yields null, and one code and type pair also opens LoginActivity.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.ClearEditText;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.UserBean;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.UpdateuserinfoRequest;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import de.greenrobot.event.EventBus;

@ContentView(R.layout.activity_change_nickname)

public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.et_nicknames)
    ClearEditText etNicknames;
    /**
     * Set from the trimmed input in onRightTextClick just before saveNickName, which reads it from
     * this field.
     */
    private String nickName;


    @Override
    protected void initView() {
        toolBar.setMainText("修改昵称");
        toolBar.setRightText("保存");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRightTextClick() {
        // The trimmed text is both checked and sent, so surrounding spaces never reach the server.
        nickName = etNicknames.getText().toString().trim();
        if (StringUtil.isEmpty(nickName)) {
            ToastUtil.getInstance().showToast("请输入昵称");
        } else {
            saveNickName();
        }
    }

    private void saveNickName() {
        UpdateuserinfoRequest request = new UpdateuserinfoRequest();
        UpdateuserinfoRequest.Updateuserinfo updateuserinfo = new UpdateuserinfoRequest.Updateuserinfo();
        updateuserinfo.setNickName(nickName);
        // policeNo is inherited from BaseActivity and is sent as the phone number for the update.
        updateuserinfo.setPhoneNo(policeNo);
        request.setMethod(Url.UPDATE_USERINFO);
        request.setParms(updateuserinfo);
        // This request uses Module.USER, while the help requests use Module.APP, and the post key
        // below matches setMethod.
        request.setModule(Module.USER);

        OkHttpUtils.getInstance().post(Url.UPDATE_USERINFO, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                if (response.isSuccess()) {
                    ToastUtil.getInstance().showToast("修改成功");
                    // The UserBean is built with nothing set on it, so it serves only as a signal
                    // to subscribers.
                    EventBus.getDefault().post(new UserBean());
                    finish();
                } else {
                    // A null parse result is reported as a network problem rather than a server
                    // message.
                    ErrorResponse errorResponse = JsonUtil.getObj(response.getError(), ErrorResponse.class);
                    if (errorResponse == null) {
                        ToastUtil.getInstance().showToast("网络错误，请检查网络设置");
                    } else {
                        // This branch also opens LoginActivity; the toast below runs for every
                        // error, this one included.
                        if (errorResponse.getCode().equals("0010") && errorResponse.getType().equals("system")) {
                            ToastUtil.getInstance().showToast(errorResponse.getMessage());
                            Utils.moveTo(context, ChangeNickNameActivity.this, LoginActivity.class);
                        }
                        ToastUtil.getInstance().showToast(errorResponse.getMessage());


                    }
                }
            }
        });
    }
}
