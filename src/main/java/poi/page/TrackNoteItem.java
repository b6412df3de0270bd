/*
 * Note-target block for trackNoteAction describing the note itself: its id, its type mapped to a
 * note type, and its author's id.
 */
package poi.page;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.entities.BaseUserBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.brandzone.track.SearchTracker;

import app.track.event.model.NoteTargetBuilder;

public final class TrackNoteItem extends Lambda implements Function1 {
    public final SearchNoteItem $item;

    public TrackNoteItem(SearchNoteItem searchNoteItem) {
        super(1);
        this.$item = searchNoteItem;
    }

    @Override
    public Object invoke(Object noteTargetBuilder) {
        invoke((NoteTargetBuilder) noteTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(NoteTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setNoteId(this.$item.getId());
        // SearchTracker.toNoteType maps the item's type, the same mapping withCommonParams applies
        // to the poi type.
        receiver.setNoteType(SearchTracker.INSTANCE.toNoteType(this.$item.getType()));
        // getUser() must return a BaseUserBean, or the cast throws ClassCastException.
        receiver.setAuthorId(((BaseUserBean) this.$item.getUser()).getId());
    }
}
