/*
 * Takes a typed bike number in one of two modes, chosen by the integer extra "SOURCE_SHARE". With
 * 0, the default, it hands the code back to the caller and closes; otherwise a
 * BicycleCodePresenter submits it and answers through the NetworkCallback methods below.
 */
package com.dalnetix.allsharebicycle.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.main.view.NetworkCallback;
import com.dalnetix.allsharebicycle.main.presenter.BicycleCodePresenter;
import com.dalnetix.allsharebicycle.main.presenter.CodeSubmitListener;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

@ContentView(R.layout.activity_hand_open)
public class HandOpenLockActivity extends BaseActivity implements NetworkCallback {
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.et_bikeno)
    EditText etBikeno;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private CodeSubmitListener presenter;

    /**
     * Zero selects the hand-back mode; any other value sends the code to the presenter.
     */
    private int source = 0;

    @Override
    protected void initView() {
        source = getIntent().getIntExtra("SOURCE_SHARE",0);
        toolBar.setMainText("输入编号开锁");
        presenter = new BicycleCodePresenter(context,this);
        if (source == 0) {
            tvCommit.setText("完   成");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Trimmed, so stray spaces are dropped; an empty field is not rejected here.
        String code = etBikeno.getText().toString().trim();
        if (source == 0) {
            Intent intent = new Intent();
            intent.putExtra("CAR_NO",code);
            // Callers can tell this hand-back (result 346, code in "CAR_NO") from a lock opening,
            // which sets RESULT_OK with no data.
            setResult(346,intent);
            finish();
        } else {
            presenter.submitCode(policeNo,code);
        }
    }

    @Override
    public void onLockOpened() {
        ToastUtil.getInstance().showToast("开锁成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(ErrorResponse response) {
        // A null response shows nothing and the screen stays open.
        if (response != null)
            ToastUtil.getInstance().showToast(response.getMessage());
    }
}
