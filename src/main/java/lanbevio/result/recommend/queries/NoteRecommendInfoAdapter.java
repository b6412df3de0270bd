/*
 * Binds recommendation info items into a recycler list and leaves drawing and click handling to
 * SearchNoteRecommendInfoViewHolder. When a holder is created, its own click subject is joined to
 * the adapter's clickSubject. Clicks from every holder therefore arrive on the one subject that
 * callers obtain from getClickSubject.
 */
package lanbevio.result.recommend.queries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.notes.item.SearchNoteRecommendInfoViewHolder;

import java.util.List;
import java.util.Map;

import lanbevio.search.model.NoteRecommendInfo;
import search.result.convert.NoteClickEventType;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class NoteRecommendInfoAdapter extends ItemBinder<NoteRecommendInfo, SearchNoteRecommendInfoViewHolder> {
    /**
     * A PublishSubject fed by all holders; a listener sees only the events emitted after it
     * subscribes.
     */
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;

    public NoteRecommendInfoAdapter() {
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        this.clickSubject = subject;
    }

    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(SearchNoteRecommendInfoViewHolder searchNoteRecommendInfoViewHolder, NoteRecommendInfo noteRecommendInfo) {
        searchNoteRecommendInfoViewHolder.bindRecommendInfo(noteRecommendInfo);
    }

    @Override
    public SearchNoteRecommendInfoViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.lanbevio_search_result_note_recommend_info, viewGroup, false);
        SearchNoteRecommendInfoViewHolder searchNoteRecommendInfoViewHolder = new SearchNoteRecommendInfoViewHolder(rootView);
        // Subscribing here rather than in bind links each holder once, however many times it is
        // recycled and rebound.
        searchNoteRecommendInfoViewHolder.getClickSubject().subscribe(this.clickSubject);
        return searchNoteRecommendInfoViewHolder;
    }

    @Override
    public void onBindViewHolder(SearchNoteRecommendInfoViewHolder searchNoteRecommendInfoViewHolder, NoteRecommendInfo noteRecommendInfo, List<Object> list) {
        // The payload list is not read, so partial updates run the full bind.
        onBindViewHolder(searchNoteRecommendInfoViewHolder, noteRecommendInfo);
    }
}
