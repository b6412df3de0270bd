/*
 * Maps a Unit event into a sub-tag action for the tag captured at construction. The action type
 * follows that tag's selected flag, and the carried tag is a copy with the same id and content.
 */
package app.search.result.subtag;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterSubTag;
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagActionInfo;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SubTagActionMapper<T, R> implements Function<Unit, ResultNoteSubTagActionInfo> {
    public final ResultNoteFilterSubTag filterTag;

    public SubTagActionMapper(ResultNoteFilterSubTag resultNoteFilterSubTag) {
        this.filterTag = resultNoteFilterSubTag;
    }

    @Override
    public final ResultNoteSubTagActionInfo apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The copy is always built with selected set to true, whatever the original flag holds.
        ResultNoteFilterSubTag subTag = new ResultNoteFilterSubTag(this.filterTag.getId(), this.filterTag.getContent(), true);
        // A selected tag gives SELECT and an unselected one gives UNSELECT, so this mapper never
        // produces RESET.
        return new ResultNoteSubTagActionInfo(this.filterTag.getSelected() ? SubTagActionType.SELECT : SubTagActionType.UNSELECT, subTag);
    }
}
