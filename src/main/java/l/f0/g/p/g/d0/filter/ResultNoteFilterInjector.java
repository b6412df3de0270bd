/*
 * Sets each of ResultNoteFilterController's collaborators by writing straight into its fields, one
 * static setter per field, so the controller needs no constructor arguments or setters for them.
 * The setters check nothing and need no order among themselves, but all of them must run before
 * the controller first reads those fields. The streams come in three kinds. dataObservable and
 * filterItemRectObservable can only be observed. tagClickSubject and subTagClickObservable are
 * Subjects that the controller can both emit to and subscribe to. filterDataSubject is only an
 * Observer, a sink for (view, tag) pairs.
 */
package l.f0.g.p.g.d0.filter;

import android.graphics.Rect;
import android.view.View;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;

/** Stores each of the filter bar controller's dependencies into its field (as ResultNoteFilterComponent injects them). */
public final class ResultNoteFilterInjector {
    /**
     * Holds only static setters, so no instance is ever made.
     */
    private ResultNoteFilterInjector() {
    }

    public static void setDataObservable(ResultNoteFilterController instance, Observable<ResultNoteFilterTagGroupWrapper> dataObservable) {
        instance.dataObservable = dataObservable;
    }

    public static void setTagClickSubject(ResultNoteFilterController instance, Subject<FilterEvent> tagClickSubject) {
        instance.tagClickSubject = tagClickSubject;
    }

    public static void setFilterItemRectObservable(ResultNoteFilterController instance, Observable<Rect> filterItemRectObservable) {
        instance.filterItemRectObservable = filterItemRectObservable;
    }

    public static void setAdapter(ResultNoteFilterController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setTrackHelper(ResultNoteFilterController instance, NoteTrackHelper trackHelper) {
        instance.trackHelper = trackHelper;
    }

    public static void setResultNoteModel(ResultNoteFilterController instance, NoteSessionState resultNoteModel) {
        instance.resultNoteModel = resultNoteModel;
    }

    public static void setFilterDataSubject(ResultNoteFilterController instance, Observer<Pair<View, ResultNoteFilterTag>> filterDataSubject) {
        instance.filterDataSubject = filterDataSubject;
    }

    public static void setSubTagClickObservable(ResultNoteFilterController instance, Subject<ResultNoteSubTagInfo> subTagClickObservable) {
        instance.subTagClickObservable = subTagClickObservable;
    }
}
