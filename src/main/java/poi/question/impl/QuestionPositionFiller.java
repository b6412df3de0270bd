/*
 * Fills the question part of a tracking event with the item's question id and its position in the
 * list. invoke delegates to populate and returns Unit, so the object can be passed wherever a
 * Kotlin Function1 taking a QuestionTargetBuilder is expected.
 */
package poi.question.impl;

import poi.model.PoiQuestionAndAnswerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.QuestionTargetBuilder;

public final class QuestionPositionFiller extends Lambda<Unit> implements Function1<QuestionTargetBuilder, Unit> {
    public final PoiQuestionAndAnswerItem data;
    public final int position;

    public QuestionPositionFiller(PoiQuestionAndAnswerItem poiQuestionAndAnswerItem, int position) {
        super(1);
        this.data = poiQuestionAndAnswerItem;
        this.position = position;
    }

    public final void populate(QuestionTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setQuestionId(this.data.getQuestionId());
        builder.setPosition(this.position);
    }

    @Override
    public Unit invoke(QuestionTargetBuilder builder) {
        populate(builder);
        return Unit.INSTANCE;
    }
}
