/*
 * Screen for reporting a badly parked bicycle: the user adds photos, scans the bicycle's code and
 * types a description. The commit button is enabled only once all three are present. The presenter
 * supplies the photo list and picks new photos; the grid's last entry starts picking when tapped,
 * and new photos are inserted before it. Three flags track the inputs, and each change to one of
 * them is followed by updateCommitButton. Commit hands the photos, the scanned code and the
 * trimmed text to the presenter, which replies through showFeedbackResult.
 */
package com.dalnetix.allsharebicycle.mainservice.parked;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.PhotoAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;
import com.dalnetix.allsharebicycle.google.activity.CaptureActivity;
import com.dalnetix.allsharebicycle.mainservice.parked.presenter.ParkedPhotoPresenter;
import com.dalnetix.allsharebicycle.mainservice.parked.presenter.ParkedPhotoPresenterImpl;
import com.dalnetix.allsharebicycle.mainservice.parked.view.ParkedPhotoView;
import com.dalnetix.allsharebicycle.network.response.FeedBackToSysResponse;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 单车乱停放
 */
@ContentView(R.layout.activity_bad_parked)
public class BadParkedActivity extends BaseActivity implements ParkedPhotoView {

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.recycleview_photo)
    RecyclerView recycleviewPhoto;

    private ParkedPhotoPresenter presenter;
    /**
     * Shown photo list whose final entry is the add-photo tile, so the count of real photos is
     * size minus one.
     */
    private List<PhotoBeans> photos;
    private PhotoAdapter photoAdapter;

    /**
     * 是否拿了照片
     */
    private boolean hasPhotos;
    /**
     * 是否扫描了单车二维码
     */
    private boolean hasScanResult;
    /**
     * 是否填写了问题描述
     */
    private boolean hasDescription;

    @Override
    protected void initView() {
        toolBar.setMainText("客服服务");
        presenter = new ParkedPhotoPresenterImpl(context, this);
        presenter.loadPhotos();
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The flag follows the text after every edit, then the commit button is rechecked.
                if (!StringUtil.isEmpty(editable.toString())) {
                    hasDescription = true;
                } else {
                    hasDescription = false;
                }
                updateCommitButton();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate. updateCommitButton follows because attaching
        // click listeners during binding makes the commit view clickable again, and this call
        // disables it until every input is present.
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
    public void showPhotos(List<PhotoBeans> photoBeans) {
        // Copies the entries into a new list owned by this activity, so later inserts don't touch
        // the caller's list.
        photos = new ArrayList<>();
        for (int i = 0; i < photoBeans.size(); i++) {
            photos.add(photoBeans.get(i));
        }

        recycleviewPhoto.setLayoutManager(new GridLayoutManager(context, 3));
        photoAdapter = new PhotoAdapter(context, R.layout.item_photo, photos);
        recycleviewPhoto.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the last position, the add-photo entry, starts picking; taps on photos do
                // nothing.
                if (position == photos.size() - 1) {
                    presenter.pickPhotos();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showFeedbackResult(FeedBackToSysResponse feedBackToSysResponse) {
        // The response object is not read; any call here is treated as success and the screen
        // closes.
        ToastUtil.getInstance().showToast("感谢您的反馈，飞鸟出行将尽快处理并回复");
        finish();
    }

    @Override
    public void showSelectedPhotos(List<PhotoBeans> selectedPhotosList) {

        // Entries before the tile are photos already shown; with 2 photos plus the tile this is 2.
        int shownCount = photos.size() - 1;

        // Drops the first shownCount items from the selection, treating them as photos already in
        // the grid; with size 3 the loop removes at i = 0 and 1 only, leaving the newly picked
        // ones.
        for (int i = 0; i < photos.size(); i++) {
            if (i < shownCount) {
                selectedPhotosList.remove(0);
            }
        }


        // Each remaining photo goes just before the tile, which keeps the tile last and the
        // selection order intact.
        for (int i = 0; i < selectedPhotosList.size(); i++) {

            photos.add(photos.size() - 1, selectedPhotosList.get(i));
        }

        // More than one entry means at least one real photo besides the tile.
        if (photos.size() > 1) {
            hasPhotos = true;
        } else {
            hasPhotos = false;
        }
        updateCommitButton();
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_SCAN result for request 99, the scan request started below, is read as a
        // scan.
        if (resultCode == CaptureActivity.RESULT_SCAN
                && requestCode == 99) {
            String result = data.getExtras().getString("scan_result");

            // A result holding both markers is cut to its last 6 characters; a 40-character text
            // keeps characters 34 to 39.
            if (!StringUtil.isEmpty(result) && result.contains("zhonglexiang") && result.contains("openlock")) {
                result = result.substring(result.length() - 6, result.length());
            }

            // Only a 6-character code is accepted; anything else leaves the label and flag
            // unchanged, and nothing here ever clears hasScanResult.
            if (!StringUtil.isEmpty(result) && result.length() == 6) {
                tvScanCode.setText(result);
                hasScanResult = true;
                updateCommitButton();
            }
        }
    }

    @OnClick({R.id.tv_scan_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_code:
                // The scanner opens only when camera permission is granted and a user is logged
                // in; otherwise the tap does nothing.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasPermission) {
                        if (hasPermission && AllShareApplication.isLogin) {
                            Intent intent = new Intent(BadParkedActivity.this, CaptureActivity.class);
                            // Request code 99 below must match the check in onActivityResult, or
                            // the scan result is ignored.
                            intent.putExtra("SOURCE_SHARE", 0);
                            // makeSceneTransitionAnimation needs API 21.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                startActivityForResult(intent, 99, ActivityOptions.makeSceneTransitionAnimation
                                        (BadParkedActivity.this).toBundle());
                            } else {
                                startActivityForResult(intent, 99);
                            }
                        }
                    }
                });
                break;


            case R.id.tv_commit:
                // The scanned code is read back from its label, and the description is trimmed
                // before sending.
                presenter.submit(photos, policeNo, tvScanCode.getText().toString(), etText.getText().toString().trim());
                break;
        }
    }

    /**
     * Commit is clickable with the app-colour background only when all three inputs are present;
     * any missing one greys it out and blocks taps.
     */
    private void updateCommitButton() {
        if (hasScanResult && hasPhotos && hasDescription) {
            tvCommit.setClickable(true);
            tvCommit.setBackgroundResource(R.drawable.shape_button_appcolor);
        } else {
            tvCommit.setBackgroundResource(R.drawable.shape_commit_no);
            tvCommit.setClickable(false);
        }
    }
}
