/*
 * Runs the bicycle fault-report screen. The presenter fills a two-column question grid and a
 * three-column photo grid through showQuestions and showPhotos. A camera scan fills in the bike
 * code, and the text box supplies a description. Each of these inputs sets one of four flags and
 * then calls updateCommitButton, which enables commit only when all four are set. Commit hands the
 * lists, the scanned code, policeNo and the trimmed description to the presenter, and the reply to
 * showSubmitResult closes the screen. Photo picking goes out through presenter.pickPhotos and
 * comes back in onPhotosPicked.
 */
package com.dalnetix.allsharebicycle.mainservice.fix;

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
import com.dalnetix.allsharebicycle.adapter.QuestionAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.FixQeustionBean;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;
import com.dalnetix.allsharebicycle.google.activity.CaptureActivity;
import com.dalnetix.allsharebicycle.mainservice.fix.presenter.FeedbackPresenter;
import com.dalnetix.allsharebicycle.mainservice.fix.presenter.FeedbackPresenterImpl;
import com.dalnetix.allsharebicycle.mainservice.fix.view.FeedbackView;
import com.dalnetix.allsharebicycle.network.response.FeedBackToSysResponse;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@ContentView(R.layout.activity_fix)
public class FixActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.recycleview_photo)
    RecyclerView recycleviewPhoto;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private FeedbackPresenter presenter;
    /**
     * This is the screen's own copy of the photos. Its last entry is the cell that opens the
     * picker, and picked photos are inserted in front of it.
     */
    private List<PhotoBeans> photoList;
    /**
     * Each entry carries an isSelect mark, and after a tap exactly one of them is true.
     */
    private List<FixQeustionBean> questionList;
    private PhotoAdapter photoAdapter;
    private QuestionAdapter questionAdapter;
    /**
     * These four flags gate the commit button. After changing any of them, call updateCommitButton()
     * so the button follows.
     */
    private boolean hasScanCode;
    private boolean hasQuestionSelected;
    private boolean hasPhotos;
    private boolean hasDescription;

    @Override
    protected void initView() {
        toolBar.setMainText("车辆故障");
        presenter = new FeedbackPresenterImpl(context, this);
        // The presenter answers through showQuestions and showPhotos, which create the lists and
        // adapters that the click handlers and onPhotosPicked later use.
        presenter.loadQuestions();
        presenter.loadPhotos();
        // All four flags are still false here, so the commit button starts greyed out and not
        // clickable.
        updateCommitButton();
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that StringUtil.isEmpty accepts sets the flag, and clearing the box sets it
                // back to false and disables commit again.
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
        ButterKnife.bind(this);
        // This runs right after ButterKnife.bind, so tvCommit is already bound when its state is
        // set.
        updateCommitButton();
    }

    @OnClick({R.id.tv_scan_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_code:
                // Asks for the camera permission through RxPermissions. The scanner opens only
                // when the permission is granted and the user is logged in; otherwise the tap does
                // nothing.
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted && AllShareApplication.isLogin) {
                                    Intent intent = new Intent(FixActivity.this, CaptureActivity.class);
                                    intent.putExtra("SOURCE_SHARE", 0);
                                    // Scene transition animations need API 21 (LOLLIPOP). Older
                                    // devices start the scan without one. Request code 99 is
                                    // matched in onActivityResult.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        startActivityForResult(intent, 99, ActivityOptions.makeSceneTransitionAnimation(FixActivity.this).toBundle());
                                    } else {
                                        startActivityForResult(intent, 99);
                                    }
                                }
                            }
                        });
                break;
            case R.id.tv_commit:
                // photoList is sent as it is, including its last picker cell, and questionList is
                // sent in full with its isSelect marks; the code comes from the text shown in
                // tvScanCode.
                presenter.submitFeedback(photoList, questionList, tvScanCode.getText().toString(), policeNo, etText.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showPhotos(List<PhotoBeans> photos) {
        // Copies the entries into a new list, so later inserts in onPhotosPicked change only this
        // screen's list.
        photoList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {

            photoList.add(photos.get(i));
        }
        recycleviewPhoto.setLayoutManager(new GridLayoutManager(context, 3));
        photoAdapter = new PhotoAdapter(context, R.layout.item_photo, photoList);
        recycleviewPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only a tap on the last cell opens the picker, and taps on earlier photos do
                // nothing. With a one-entry list, position 0 is that cell.
                if (position == photoList.size() - 1) {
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
    public void showQuestions(List<FixQeustionBean> questions) {
        questionList = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {

            questionList.add(questions.get(i));
        }
        recycleview.setLayoutManager(new GridLayoutManager(context, 2));
        questionAdapter = new QuestionAdapter(context, R.layout.item_question, questionList);
        recycleview.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marks only the tapped question and clears all the others, so the grid works as a
                // single choice.
                for (int i = 0; i < questionList.size(); i++) {
                    if (position == i) {
                        questionList.get(i).isSelect = true;
                    } else {
                        questionList.get(i).isSelect = false;
                    }
                }
                // The flag is never reset, because once a question has been tapped one always
                // stays selected.
                hasQuestionSelected = true;
                updateCommitButton();
                questionAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showSubmitResult(FeedBackToSysResponse feedBackToSysResponse) {
        // Closes the screen without reading the response.
        finish();
    }

    @Override
    public void onPhotosPicked(List<PhotoBeans> beans) {
        // The first shownCount beans are dropped, then the rest go in before the last cell. For
        // example, with photoList [a, cell] shownCount is 1; beans [a, b, c] become [b, c], and
        // photoList ends as [a, b, c, cell].
        int shownCount = photoList.size() - 1;
        for (int i = 0; i < photoList.size(); i++) {
            if (i < shownCount) {
                beans.remove(0);
            }
        }
        for (int j = 0; j < beans.size(); j++) {
            // Inserting at size() - 1 keeps the picker cell last, and each bean lands after the
            // one added before it.
            photoList.add(photoList.size() - 1, beans.get(j));
        }
        // More than one entry means at least one photo sits before the picker cell.
        if (photoList.size() > 1) {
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
        // Only the scan started with request code 99 that returns CaptureActivity.RESULT_SCAN is
        // handled. Any other result leaves the code and hasScanCode unchanged.
        if (resultCode == CaptureActivity.RESULT_SCAN && requestCode == 99) {
            String result = data.getExtras().getString("scan_result");
            // A result that contains both marker substrings is cut down to its last six
            // characters, so a string ending in "123456" becomes "123456".
            if (!StringUtil.isEmpty(result) && result.contains("zhonglexiang") && result.contains("openlock")) {
                result = result.substring(result.length() - 6, result.length());
            }

            // A result that is not exactly six characters long at this point is ignored, so
            // hasScanCode is set only by a six-character code.
            if (!StringUtil.isEmpty(result) && result.length() == 6) {
                tvScanCode.setText(result);
                hasScanCode = true;
                updateCommitButton();
            }
        }
    }

    private void updateCommitButton() {
        // Logs the flags in the order scan, question, photos, description, for example
        // "true|false|true|true".
        Logger.e(">>>", hasScanCode + "|" + hasQuestionSelected + "|" + hasPhotos + "|" + hasDescription);
        if (hasScanCode && hasPhotos && hasQuestionSelected&& hasDescription) {
            tvCommit.setClickable(true);
            tvCommit.setBackgroundResource(R.drawable.shape_button_appcolor);
        } else {
            // setClickable(false) is what stops taps; the background only shows the state.
            tvCommit.setBackgroundResource(R.drawable.shape_commit_no);
            tvCommit.setClickable(false);
        }
    }
}
