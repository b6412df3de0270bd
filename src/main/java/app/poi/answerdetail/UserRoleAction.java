/*
 * Fills an ad target as a click on a user, where the display style tells the asker apart from the
 * answerer.
 */
package app.poi.answerdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class UserRoleAction extends Lambda<Unit> implements Function1<AdTarget.Builder, Unit> {
    private final boolean isQuestionUser;

    public UserRoleAction(boolean isQuestionUser) {
        super(1);
        this.isQuestionUser = isQuestionUser;
    }

    @Override
    public final Unit invoke(AdTarget.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.user);
        builder.setAction(ActionType.click);
        // true gives user_in_question_asker and false gives user_in_question_answer, matching the
        // id that UserIdAction picks.
        builder.setDisplayStyle(this.isQuestionUser ? DisplayStyle.user_in_question_asker : DisplayStyle.user_in_question_answer);
        return Unit.INSTANCE;
    }
}
