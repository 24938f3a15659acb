/*
 * Connects a question view to a question loader. request() asks the loader built in the
 * constructor to load questions, passing this presenter as the callback. onQuestionsLoaded then
 * forwards the resulting list unchanged to the view.
 */
package com.dalnetix.allsharebicycle.mainservice.question.presenter;

import android.content.Context;

import com.dalnetix.allsharebicycle.beans.QuestionBean;
import com.dalnetix.allsharebicycle.mainservice.question.model.QuestionListCallback;
import com.dalnetix.allsharebicycle.mainservice.question.model.QuestionListPresenter;
import com.dalnetix.allsharebicycle.mainservice.question.model.QuestionListPresenterImpl;
import com.dalnetix.allsharebicycle.mainservice.question.view.QuestionView;

import java.util.List;

public class QuestionPresenter implements QuestionListCallback, QuestionRequester {

    private Context context;
    private QuestionView view;
    private QuestionListPresenter loader;

    public QuestionPresenter(Context context, QuestionView view) {
        this.context = context;
        this.view = view;
        this.loader = new QuestionListPresenterImpl();
    }

    @Override
    public void request() {
        // This presenter is the callback, so results come back through onQuestionsLoaded below.
        loader.loadQuestions(this);
    }

    @Override
    public void onQuestionsLoaded(List<QuestionBean> questionBeenList) {
        view.showQuestions(questionBeenList);
    }

}
