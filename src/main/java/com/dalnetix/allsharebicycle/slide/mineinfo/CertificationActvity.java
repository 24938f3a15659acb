/*
 * Real-name verification screen where the user enters a name and an ID card number. Each field's
 * TextWatcher sets its own flag and calls updateSubmitButton, which reads both flags to decide
 * whether the submit button is clickable and how it is coloured. On submit, both values are
 * trimmed, checked again with toasts, and passed with policeNo to IdCardPresenterImpl. When the
 * presenter reports success through onIdCardUpdated, the screen posts refresh events, updates the
 * stored user info and closes.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.MessageEvent;
import com.dalnetix.allsharebicycle.beans.UserBean;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.slide.mineinfo.presenter.IdCardPresenter;
import com.dalnetix.allsharebicycle.slide.mineinfo.presenter.IdCardPresenterImpl;
import com.dalnetix.allsharebicycle.slide.mineinfo.view.IdCardView;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import de.greenrobot.event.EventBus;

@ContentView(R.layout.activity_certification)

public class CertificationActvity extends BaseActivity implements IdCardView {

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_idcardno)
    EditText etIdcardno;
    @BindView(R.id.tv_identitify)
    TextView tvIdentitify;
    /**
     * Created in initView, with this activity acting as its IdCardView.
     */
    private IdCardPresenter identityPresenter;
    private String realName;
    private String idCardNo;
    /**
     * Each flag records whether its field was non-empty after the latest edit; both start false
     * until a watcher fires.
     */
    private boolean hasRealName;
    private boolean hasIdCardNo;

    @Override
    protected void initView() {
        toolBar.setMainText("实名认证");

        identityPresenter = new IdCardPresenterImpl(context, this);
        etRealname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check runs on the untrimmed text, while onViewClicked trims and checks
                // again before anything is sent.
                if (!StringUtil.isEmpty(String.valueOf(s))) {
                    hasRealName = true;
                } else {
                    hasRealName = false;

                }
                updateSubmitButton();

            }
        });
        etIdcardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the name watcher, so either field's edit re-evaluates the button from
                // both flags.
                if (!StringUtil.isEmpty(String.valueOf(s))) {
                    hasIdCardNo = true;
                } else {
                    hasIdCardNo = false;

                }
                updateSubmitButton();

            }
        });
    }

    // Enables the submit button only when both name and ID number are filled in
    private void updateSubmitButton() {
        // Clickability and background change together, so the button's colour shows whether a tap
        // can reach onViewClicked.
        if (hasRealName && hasIdCardNo) {
            tvIdentitify.setClickable(true);
            tvIdentitify.setBackgroundResource(R.drawable.shape_button_appcolor);
        } else {
            tvIdentitify.setBackgroundResource(R.drawable.shape_button);
            tvIdentitify.setClickable(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already bound the views before initView; this binds them again.
        ButterKnife.bind(this);
    }

    @Override
    public void onIdCardUpdated() {
        // A new UserBean and a MessageEvent built with 5 are posted on the default EventBus for
        // subscribers elsewhere, before finish closes this screen.
        EventBus.getDefault().post(new UserBean());
        EventBus.getDefault().post(new MessageEvent(5));
        // policeNo is the same inherited value that onViewClicked passes as the second argument of
        // updateIdCard.
        Utils.updateUserInfo(this.policeNo);
        finish();
    }

    /**
     * Errors from the presenter produce no reaction here, so the screen stays open with the
     * entered values.
     */
    @Override
    public void showError(ErrorResponse errorResponse) {

    }

    @OnClick({R.id.tv_identitify})
    public void onViewClicked() {

        // Both values are trimmed before the checks, and the checks run in order with the name
        // first, so only the first missing field is reported.
        realName = etRealname.getText().toString().trim();
        idCardNo = etIdcardno.getText().toString().trim();
        if (StringUtil.isEmpty(realName)) {
            ToastUtil.getInstance().showToast("真实姓名不可为空");
        } else {
            if (StringUtil.isEmpty(idCardNo)) {
                ToastUtil.getInstance().showToast("身份证号码不可为空");
            } else {
                // The arguments go in the order name, policeNo, ID number.
                identityPresenter.updateIdCard(realName, policeNo, idCardNo);
            }
        }
    }
}
