package com.dalnetix.allsharebicycle.mainservice.question.model;

import com.dalnetix.allsharebicycle.beans.QuestionBean;

import java.util.List;

/**
 * 描述:问题提示回调接口
 */

public interface QuestionListCallback {
    /**
     * 问题集装完成
     * @param questionBeens 问题集合
     */
    void onQuestionsLoaded(List<QuestionBean> questionBeens);
}
