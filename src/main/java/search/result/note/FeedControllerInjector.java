/*
 * Hands each dependency of a ResultNoteController to it by writing one field per static method. No
 * method checks, copies or returns anything, so a null argument is stored as is and a second call
 * for the same field replaces the first. The methods are independent of one another and can run in
 * any order; the controller sees a field only once its method has run. The values are of three
 * kinds: plain objects such as the activity, adapter and helpers; Rx streams the controller reads
 * from (Observable) or pushes into (Observer); and Subjects, which allow both.
 */
package search.result.note;

import android.graphics.Rect;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import app.share.sharing.ShareListener;
import search.result.convert.NoteSessionState;
import search.model.SearchInputAction;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;
import search.result.convert.NoteClickEventType;
import app.share.sharing.screenshot.ScreenshotShare;
import search.result.convert.NoteTrackHelper;
import app.search.onebox.events.NoteDataHelper;
import l.f0.g.p.g.d0.filter.FilterEvent;
import lib.common.framework.page.reuse.PageContract;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Pair;
import kotlin.Unit;
import com.google.common.base.Optional;
import dagger.MembersInjector;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class FeedControllerInjector {
    /**
     * Each method takes the target controller first and the value second. The controller is not
     * null-checked, so a null instance throws NullPointerException on the assignment.
     */
    public static void injectActivity(ResultNoteController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void injectAdapter(ResultNoteController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectDataStore(ResultNoteController instance, NoteSessionState dataStore) {
        instance.dataStore = dataStore;
    }

    public static void injectRepository(ResultNoteController instance, ScreenshotShare repository) {
        instance.repository = repository;
    }

    public static void injectNoteModel(ResultNoteController instance, NoteTrackHelper noteModel) {
        instance.noteModel = noteModel;
    }

    public static void injectFilterTagHelper(ResultNoteController instance, NoteDataHelper filterTagHelper) {
        instance.filterTagHelper = filterTagHelper;
    }

    /**
     * The Optional wrapper allows the page contract to be absent. The field holds the Optional
     * itself, so a reader has to unwrap it, for example with orNull, to get a PageContract or
     * null.
     */
    public static void injectRecommendWordsOptional(ResultNoteController instance,
            Optional<PageContract> recommendWordsOptional) {
        instance.recommendWordsOptional = recommendWordsOptional;
    }

    public static void injectSearchActionSubject(ResultNoteController instance,
            PublishSubject<SearchInputAction> searchActionSubject) {
        // A PublishSubject passes subscribers only the actions pushed after they subscribe, so
        // anything sent before the controller subscribes is not replayed to it.
        instance.searchActionSubject = searchActionSubject;
    }

    public static void injectNoteEventSubject(ResultNoteController instance,
            Subject<Pair<NoteClickEventType, Map<String, Object>>> noteEventSubject) {
        // Each event pairs a NoteClickEventType with a string-keyed map of extra values.
        instance.noteEventSubject = noteEventSubject;
    }

    public static void injectPositionObservable(ResultNoteController instance, Observable<Integer> positionObservable) {
        instance.positionObservable = positionObservable;
    }

    public static void injectFilterTagGroupObserver(ResultNoteController instance,
            Observer<ResultNoteFilterTagGroupWrapper> filterTagGroupObserver) {
        instance.filterTagGroupObserver = filterTagGroupObserver;
    }

    public static void injectStickerFilterSubject(ResultNoteController instance,
            Subject<FilterEvent> stickerFilterSubject) {
        instance.stickerFilterSubject = stickerFilterSubject;
    }

    public static void injectRecommendActionObservable(ResultNoteController instance,
            Observable<Pair<NoteClickEventType, Object>> recommendActionObservable) {
        instance.recommendActionObservable = recommendActionObservable;
    }

    public static void injectFilterTagRectObserver(ResultNoteController instance, Observer<Rect> filterTagRectObserver) {
        instance.filterTagRectObserver = filterTagRectObserver;
    }

    public static void injectRecommendActionSubject(ResultNoteController instance,
            Subject<Pair<NoteClickEventType, Object>> recommendActionSubject) {
        // This field is separate from recommendActionObservable although both carry the same pair
        // type; each of the two methods fills only its own field.
        instance.recommendActionSubject = recommendActionSubject;
    }

    public static void injectResultPageObservable(ResultNoteController instance,
            Observable<ResultItemViewScrollBean> resultPageObservable) {
        instance.resultPageObservable = resultPageObservable;
    }

    public static void injectRefreshObservable(ResultNoteController instance, Observable<Unit> refreshObservable) {
        instance.refreshObservable = refreshObservable;
    }

    public static void injectSearchActionObservable(ResultNoteController instance,
            Observable<SearchActionData> searchActionObservable) {
        instance.searchActionObservable = searchActionObservable;
    }

    public static void injectResultTypeObservable(ResultNoteController instance,
            Observable<ResultType> resultTypeObservable) {
        instance.resultTypeObservable = resultTypeObservable;
    }

    public static void injectKeywordObservable(ResultNoteController instance,
            Observable<Pair<String, ShareListener>> keywordObservable) {
        instance.keywordObservable = keywordObservable;
    }
}
