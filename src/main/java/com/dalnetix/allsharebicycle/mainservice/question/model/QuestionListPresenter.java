/*
 * Declares one call that loads questions and reports them to a callback.
 */
package com.dalnetix.allsharebicycle.mainservice.question.model;

/**
 * 描述:问题提示
 */

public interface QuestionListPresenter {

    void loadQuestions(QuestionListCallback questionListCallback);
}
