/*
 * Supplies the question id as the title for AnswerDetailTracker. getTitle returns the stored id
 * unchanged, which is "" when the intent had none.
 */
package com.lorvodex.lanbevio.pages.secondary.answer;

import app.poi.answerdetail.PageTitleProvider;

public final class QuestionIdHolder implements PageTitleProvider {
    public final String questionId;

    public QuestionIdHolder(String str) {
        this.questionId = str;
    }

    @Override
    public String getTitle() {
        return this.questionId;
    }
}
