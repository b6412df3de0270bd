package search.result.note.action;

import com.lorvodex.lanbevio.entities.SearchNoteItem;

import java.util.Map;

import framework.base.BasePresenter;
import o.a.q0.f;
import p.Pair;

public final class SearchNotePresenter extends BasePresenter<NoteItemBinder> {
    /**
     * Exposes the binder's click subject. SearchNoteController subscribes to it in initListener.
     */
    public final f<Pair<SearchNoteItem, Map<String, Object>>> getActionSubject() {
        return getBinder().getClickSubject();
    }

    public SearchNotePresenter(NoteItemBinder noteItemBinder) {
        super(noteItemBinder);
    }
}
