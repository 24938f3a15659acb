/*
 * Turns a fixed array of three titles into QuestionBean objects, setting only each title, and
 * passes them to QuestionListCallback without any network request.
 */
package com.dalnetix.allsharebicycle.mainservice.question.model;

import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.beans.QuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:问题提示接口实现
 */

public class QuestionListPresenterImpl extends ErrorHandler implements QuestionListPresenter {

    /**
     * One question per title, in array order.
     */
    private String titles[] = new String[]{
            "历史行程",
            "发现车辆故障",
            "开不了锁",
    };

    @Override
    public void loadQuestions(QuestionListCallback questionListCallback) {
        // A new list on each call, delivered before loadQuestions returns.
        List<QuestionBean> questionBeans = new ArrayList<>();
        // The result size always equals titles.length, so three titles give three beans in the
        // same order.
        for (int i = 0; i < titles.length; i++) {
            QuestionBean questionBean = new QuestionBean();
            questionBean.setTitle(titles[i]);
            questionBeans.add(questionBean);
        }
        // A null callback throws NullPointerException here, after the list is built.
        questionListCallback.onQuestionsLoaded(questionBeans);
    }

}
