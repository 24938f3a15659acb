/*
 * Contract the question presenter calls to hand over a loaded question list.
 */
package com.dalnetix.allsharebicycle.mainservice.question.view;

import com.dalnetix.allsharebicycle.beans.QuestionBean;

import java.util.List;

public interface QuestionView {
    void showQuestions(List<QuestionBean> questionBeanList);
}
