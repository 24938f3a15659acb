/*
 * Single-method contract for starting a question load, implemented by QuestionPresenter.
 */
package com.dalnetix.allsharebicycle.mainservice.question.presenter;

public interface QuestionRequester {
    void request();
}
