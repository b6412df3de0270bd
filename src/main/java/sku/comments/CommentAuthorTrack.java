/*
 * Puts the author id of the captured comment into the user section of a tracking event.
 * CommentTrackHelper.trackComment builds one for each comment event and passes it to
 * TrackEventBuilder.withUser.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.User;

public final class CommentAuthorTrack extends Lambda implements Function1 {
    public final SkuCommentInfo $comment;

    public CommentAuthorTrack(SkuCommentInfo skuCommentInfo) {
        super(1);
        this.$comment = skuCommentInfo;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts its argument, so any receiver other than a User.Builder
        // fails with ClassCastException.
        invoke((User.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(User.Builder userBuilder) {
        Intrinsics.checkParameterIsNotNull(userBuilder, "$receiver");
        // The author is read without a null check, so the comment must have an author by the time
        // this runs.
        userBuilder.setUserId(this.$comment.getAuthor().getId());
    }
}
