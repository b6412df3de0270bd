/*
 * Presenter over a NoteItemBinder whose one added method exposes the binder's click subject.
 * SearchNoteController subscribes to that subject in initListener to receive note and click-map
 * pairs.
 */
package search.result.note.action;

import com.lorvodex.lanbevio.entities.SearchNoteItem;

import java.util.Map;

import framework.base.BasePresenter;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

public final class SearchNotePresenter extends BasePresenter<NoteItemBinder> {
    public final Subject<Pair<SearchNoteItem, Map<String, Object>>> getActionSubject() {
        return getBinder().getClickSubject();
    }

    public SearchNotePresenter(NoteItemBinder noteItemBinder) {
        super(noteItemBinder);
    }
}
