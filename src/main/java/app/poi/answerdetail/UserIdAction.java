/*
 * Writes the id of the user who was clicked into an event, choosing between the two users of an
 * answer item.
 */
package app.poi.answerdetail;

import poi.model.PoiAnswerDetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.User;

public final class UserIdAction extends Lambda<Unit> implements Function1<User.Builder, Unit> {
    private final boolean isQuestionUser;
    private final PoiAnswerDetailItem item;

    public UserIdAction(boolean isQuestionUser, PoiAnswerDetailItem item) {
        super(1);
        this.isQuestionUser = isQuestionUser;
        this.item = item;
    }

    @Override
    public final Unit invoke(User.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // true gives getQuestionUserId and false gives getAnswerUserId; trackUserItem passes the
        // same flag to UserRoleAction.
        builder.setUserId(this.isQuestionUser ? this.item.getQuestionUserId() : this.item.getAnswerUserId());
        return Unit.INSTANCE;
    }
}
