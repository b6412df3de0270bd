/*
 * Fills the related-note part of an event from an answer item: the note id, the note type as
 * mapped by SearchTracker.toNoteType, and the answer's user as the author.
 */
package app.poi.answerdetail;

import poi.model.PoiAnswerDetailItem;
import search.brandzone.track.SearchTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.RelatedNote;

public final class RelatedNoteAction extends Lambda<Unit> implements Function1<RelatedNote.Builder, Unit> {
    private final PoiAnswerDetailItem item;

    public RelatedNoteAction(PoiAnswerDetailItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public final Unit invoke(RelatedNote.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setNoteId(this.item.getRelateNoteId());
        builder.setNoteType(SearchTracker.INSTANCE.toNoteType(this.item.getRelateNoteType()));
        // The author is always the answerer, not the question's asker.
        builder.setAuthorId(this.item.getAnswerUserId());
        return Unit.INSTANCE;
    }
}
