/*
 * Screen that lists other help topics. initView creates a QuestionPresenter with this activity as
 * its QuestionView, puts the status view into loading and asks for the questions. showQuestions
 * later switches to content and builds the list. Tapping one of the first three rows opens the
 * schedule, repair or lock screen; other rows do nothing.
 */
package com.dalnetix.allsharebicycle.mainservice.question;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.OtherQuestionAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.QuestionBean;
import com.dalnetix.allsharebicycle.mainservice.fix.FixActivity;
import com.dalnetix.allsharebicycle.mainservice.lock.LockActivity;
import com.dalnetix.allsharebicycle.mainservice.question.presenter.QuestionPresenter;
import com.dalnetix.allsharebicycle.mainservice.question.presenter.QuestionRequester;
import com.dalnetix.allsharebicycle.mainservice.question.view.QuestionView;
import com.dalnetix.allsharebicycle.slide.mineschedule.MineSchelduleActivity;
import com.dalnetix.allsharebicycle.utils.Utils;

import java.util.List;

@ContentView(R.layout.activity_ohter_question)
public class OtherQusetionActivity extends  BaseActivity implements QuestionView{
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;

    @Override
    protected void initView() {
        // The title is set through the toolBar field inherited from BaseActivity, not through the
        // bound toolbar field.
        toolBar.setMainText("其他问题");
        presenter = new QuestionPresenter(context,this);
        // Loading is shown before the request so that, even if results arrive synchronously, the
        // showContent call in showQuestions is the last state set.
        mainMultiplestatusview.showLoading();
        presenter.request();
    }

    /**
     * Built in initView; the activity sees it only through the QuestionRequester interface.
     */
    private QuestionRequester presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already bound the fields before initView; this binds them again.
        ButterKnife.bind(this);
    }

    @Override
    public void showQuestions(List<QuestionBean> questionBeens) {
        mainMultiplestatusview.showContent();
        setupList(questionBeens);
    }

    private void setupList(List<QuestionBean> questionBeens) {
        // Each call installs a fresh layout manager and adapter, replacing any earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        OtherQuestionAdapter adapter = new OtherQuestionAdapter(context, R.layout.item_mine_guide, questionBeens);
        recyclerView.setAdapter(adapter);

        //菜单按钮点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The target screen is chosen by row position, not by the bean's content, so the
                // order of questionBeens must match: 0 opens MineSchelduleActivity, 1 opens
                // FixActivity and 2 opens LockActivity.
                switch (position) {
                    case 0:
                        Utils.moveTo(context, OtherQusetionActivity.this, MineSchelduleActivity.class);
                        break;
                    case 1:
                        Utils.moveTo(context, OtherQusetionActivity.this, FixActivity.class);
                        break;
                    case 2:
                        Utils.moveTo(context, OtherQusetionActivity.this, LockActivity.class);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
