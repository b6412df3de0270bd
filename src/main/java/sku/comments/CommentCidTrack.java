/*
 * Writes the comment's cid as the note id of a tracking event. CommentTrackHelper.trackComment
 * passes it to withNote, next to the position, user and target builders.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Note;

public final class CommentCidTrack extends Lambda implements Function1 {
    public final SkuCommentInfo $comment;

    public CommentCidTrack(SkuCommentInfo skuCommentInfo) {
        super(1);
        this.$comment = skuCommentInfo;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Note.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Note.Builder noteBuilder) {
        Intrinsics.checkParameterIsNotNull(noteBuilder, "$receiver");
        // The cid is read from the captured comment when invoke runs, not when the object is
        // built.
        noteBuilder.setNoteId(this.$comment.getCid());
    }
}
