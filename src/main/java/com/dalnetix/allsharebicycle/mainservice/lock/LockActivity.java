/*
 * Screen for reporting a bike that failed to unlock: it shows troubleshooting tips, lets the user
 * scan the bike's code and type a description, then submits both through UnlockFailurePresenter.
 * Two flags, one set by a successful scan and one tracking whether the description is non-empty,
 * decide through updateCommitButton whether the commit button is clickable. Scanning requests
 * camera permission and starts CaptureActivity for result with request code 99, and
 * onActivityResult puts a six-character code into the scan field. When the presenter reports the
 * report accepted, a toast is shown and the activity finishes.
 */
package com.dalnetix.allsharebicycle.mainservice.lock;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.google.activity.CaptureActivity;
import com.dalnetix.allsharebicycle.mainservice.lock.presenter.UnlockFailurePresenter;
import com.dalnetix.allsharebicycle.mainservice.lock.presenter.UnlockFailurePresenterImpl;
import com.dalnetix.allsharebicycle.mainservice.lock.view.UnlockView;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import rx.functions.Action1;

@ContentView(R.layout.activity_lock)
public class LockActivity extends BaseActivity implements UnlockView {


    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Three numbered troubleshooting tips as HTML paragraphs with bold headings, rendered into
     * tvQuestion by Html.fromHtml in initView.
     */
    private String tipHtml = "<p><strong>1.观察车锁是否亮灯</strong></p><p>如果车锁蓝灯亮起，代表这辆车已经被预约，请换其他摩拜单车使用。</p><p><strong>2.APP提示我在休息，请换其他摩拜单车</strong></p><p>当前提示下，该辆单车可能处于故障中，正在等待维修人员前往维修，请更换其他膜拜带车使用。</p><p><strong>3.APP提示请确认您在车旁边并再次尝试开锁或者提示超时</strong></p><p>多次尝试仍开锁失败，请描述现象并提交，悠途出行会因为您的关怀变得越来越好</p>";

    @Override
    protected void initView() {
        toolBar.setMainText("客服服务");
        tvQuestion.setText(Html.fromHtml(tipHtml));
        // Created with this activity as its UnlockView, so onReportAccepted is called back after a
        // successful submission.
        presenter = new UnlockFailurePresenterImpl(context, this);

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag follows the text after every edit, then the commit button is rechecked.
                if (!StringUtil.isEmpty(s.toString())) {
                    inputFilled = true;
                } else {
                    inputFilled = false;
                }
                updateCommitButton();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before updateCommitButton because that method touches tvCommit; with both
        // flags still false the button starts unclickable with the disabled background.
        ButterKnife.bind(this);
        updateCommitButton();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showRetry(View.OnClickListener onClickListener) {

    }

    @Override
    public void onReportAccepted() {
        ToastUtil.getInstance().showToast("感谢您的反馈，悠途出行尽快处理并回复");
        finish();
    }

    private UnlockFailurePresenter presenter;
    /**
     * Set only in onActivityResult after a valid six-character code and never reset, so a later
     * bad scan keeps the earlier code and flag.
     */
    private boolean scanned;
    private boolean inputFilled;

    // Commit is enabled only once a bike code was scanned and a description was entered
    private void updateCommitButton() {
        if (scanned && inputFilled) {
            tvCommit.setClickable(true);
            tvCommit.setBackgroundResource(R.drawable.shape_button_appcolor);
        } else {
            tvCommit.setBackgroundResource(R.drawable.shape_commit_no);
            tvCommit.setClickable(false);
        }
    }


    @OnClick({R.id.tv_scan_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_code:
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean result) {
                                // Nothing happens when permission is denied or no user is logged
                                // in; no message is shown.
                                if (result && AllShareApplication.isLogin) {
                                    Intent intent = new Intent(LockActivity.this, CaptureActivity.class);
                                    intent.putExtra("SOURCE_SHARE", 0);
                                    // The scene transition options exist only from Lollipop on;
                                    // older versions start the same request without animation.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        startActivityForResult(intent, 99, ActivityOptions.makeSceneTransitionAnimation(LockActivity.this).toBundle());
                                    } else {
                                        startActivityForResult(intent, 99);
                                    }
                                }
                            }
                        });
                break;
            case R.id.tv_commit:
                // Sends the inherited policeNo, whatever text the scan field currently shows, and
                // the trimmed description.
                presenter.submitUnlockFailure(policeNo, tvScanCode.getText().toString(), etText.getText().toString().trim());
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and request code 99 must match, so results from other activities
        // are ignored.
        if (resultCode == CaptureActivity.RESULT_SCAN && requestCode == 99) {
            String result = data.getExtras().getString("scan_result");
            // a scanned unlock link carries the bike code in its last 6 characters
            if (!StringUtil.isEmpty(result) && result.contains("zhonglexiang") && result.contains("openlock")) {
                result = result.substring(result.length() - 6, result.length());
            }
            // Example: a matching link of 40 characters is cut to characters 34 to 39; a plain
            // scan is kept as is and accepted only at exactly 6 characters, so a 7-character code
            // leaves the field and flag unchanged.
            if (!StringUtil.isEmpty(result) && result.length() == 6) {
                tvScanCode.setText(result);
                scanned = true;
                updateCommitButton();
            }
        }
    }
}
