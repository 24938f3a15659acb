/*
 * Shows the signed-in user's profile and lets the user change the avatar, open the nickname screen
 * or start real-name verification. initView creates the presenter and asks it to load the info for
 * policeNo. The presenter answers through the UserInfoView methods: showUserInfo fills the rows
 * and caches the response, and the status methods switch the MultipleStatusView between loading,
 * content, empty and error. The activity registers with EventBus in initView and unregisters in
 * onDestroy. A delivered UserBean triggers a reload, and a finished avatar upload posts its
 * response to the bus.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.UserBean;
import com.dalnetix.allsharebicycle.network.response.GetUserInfoResponse;
import com.dalnetix.allsharebicycle.network.response.UpdatePictureResponse;
import com.dalnetix.allsharebicycle.slide.mineinfo.presenter.UserInfoPresenter;
import com.dalnetix.allsharebicycle.slide.mineinfo.presenter.UserInfoPresenterImpl;
import com.dalnetix.allsharebicycle.slide.mineinfo.view.UserInfoView;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@ContentView(R.layout.activity_mine_info)
public class MineInfoActivity extends BaseActivity implements UserInfoView {
    /**
     * Created in initView; the click, event and upload handlers all call through it, so they
     * assume initView has already run.
     */
    private UserInfoPresenter presenter;
    /**
     * Holds the last response passed to showUserInfo and is null until that first call;
     * onViewClicked reads it to decide whether verification is still needed.
     */
    private GetUserInfoResponse userInfo;
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_identify_id)
    TextView tvIdentifyId;
    @BindView(R.id.ll_identify_id)
    LinearLayout llIdentifyId;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;

    @Override protected void initView() {
        toolBar.setMainText("个人信息");
        presenter = new UserInfoPresenterImpl(context, this);
        presenter.loadUserInfo(policeNo);
        // The isRegistered check keeps the same instance from being registered with the default
        // bus twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); }
    }

    /**
     * Reloads the profile through the presenter whenever a UserBean is delivered; the bean's
     * contents are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserBean bean) {
        presenter.loadUserInfo(policeNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * All ten ids route here, but only ll_header, ll_nick and ll_identify_id have cases, so taps
     * on the header image, the text views or the name and phone rows fall through with no action.
     */
    @OnClick({R.id.iv_header, R.id.ll_header, R.id.tv_nick, R.id.ll_nick, R.id.tv_name, R.id.ll_name,
            R.id.tv_identify_id, R.id.ll_identify_id, R.id.tv_phone, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                pickAvatar();
                break;
            case R.id.ll_nick:
                Utils.moveTo(context, this, ChangeNickNameActivity.class);
                break;
            case R.id.ll_identify_id:
                // Verification opens only while the cached userInfo reports not verified; once
                // verified, the tap does nothing.
                if(!userInfo.isRealnameStatus()) {
                    Utils.moveTo(context, this, CertificationActvity.class);
                }
                break;
        }
    }

    // Asks for the camera permission, then lets the user pick one image and uploads it as the avatar
    private void pickAvatar() {
        // The picker is opened inside the grant callback, so it can only start after the
        // permission result arrives.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // The unboxing in the if below needs a non-null value.
                        // A denied permission ends the flow silently, with no picker and no
                        // message.
                        if(granted){
                            // Opens a single-selection image picker that uses Glide for
                            // thumbnails; the chosen image's original file path goes straight to
                            // presenter.uploadPicture with policeNo.
                            RxGalleryFinal.with(context)
                                    .image()
                                    .radio()
                                    .imageLoader(ImageLoaderType.GLIDE)
                                    .subscribe(new RxBusResultSubscriber<ImageRadioResultEvent>() {
                                        @Override
                                        protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                            presenter.uploadPicture(policeNo, imageRadioResultEvent.getResult().getOriginalPath());
                                        }
                                    }).openGallery();
                        }
                    }
                });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUserInfo(GetUserInfoResponse userInfo) {
        // Cached so that a later tap on the verification row can check the status without another
        // request.
        this.userInfo = userInfo;
        tvPhone.setText(userInfo.getPhone());
        // An empty nickname falls back to the phone number, so a user with no nickname sees the
        // phone in this row.
        if (StringUtil.isEmpty(userInfo.getNickName())) {
            tvNick.setText(userInfo.getPhone());
        } else {
            tvNick.setText(userInfo.getNickName());
        }
        // The name row uses the same nickname-or-phone rule as the nick row, so the two rows
        // always show the same text.
        if (StringUtil.isEmpty(userInfo.getNickName())) {
            tvName.setText(userInfo.getPhone());
        } else {
            tvName.setText(userInfo.getNickName());
        }
        // Only the verified case sets text; for an unverified user, tv_identify_id keeps whatever
        // text it already had.
        if (userInfo.isRealnameStatus()){
            tvIdentifyId.setText("已认证");
        }
        // The placeholder drawable stays in place until the picture URL has loaded.
        Glide.with(context).load(userInfo.getPicture()).placeholder(R.drawable.protrait).into(ivHeader);
    }

    @Override
    public void showPictureUpdated(UpdatePictureResponse response) {
        // Starts a refresh of the stored user info, then shows the new picture URL from the response.
        Utils.updateUserInfo(policeNo);
        Glide.with(context).load(response.getPicture()).placeholder(R.drawable.protrait).into(ivHeader);
        // Posts the upload response on the default bus so that any subscriber for
        // UpdatePictureResponse receives the new picture.
        EventBus.getDefault().post(response);
    }

    @Override
    public void showLoading() {
        mainMultiplestatusview.showLoading();
    }

    @Override
    public void showContent() {
        mainMultiplestatusview.showContent();
    }

    @Override
    public void showEmpty() {
        mainMultiplestatusview.showEmpty();
    }

    /**
     * The listener is attached before the error state is shown, so the retry control works as soon
     * as it appears.
     */
    @Override
    public void showRetry(View.OnClickListener listener) {
        mainMultiplestatusview.setOnRetryClickListener(listener);
        mainMultiplestatusview.showError();
    }

    @Override protected void onDestroy() {
        // Pairs with the registration in initView, so the bus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
