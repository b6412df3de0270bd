/*
 * Static setters that assign RecommendController's public injected fields, one per field.
 * RecommendComponent calls them during injectMembers, after it has checked each value for null.
 * They only store references; nothing is subscribed until the controller's onAttach reads the
 * fields.
 */
package search.recommend.toolbar;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Pair;

import search.model.SearchPageType;
import dagger.MembersInjector;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RecommendControllerInjector {

    /**
     * Supplies the activity used for the window transition, keyboard hiding and trending hint.
     */
    public static void setActivity(RecommendController instance, XhsActivity obj) {
        instance.activity = obj;
    }

    /**
     * The same subject receives back, delete and search-input events from the controller.
     */
    public static void setSearchActionSubject(RecommendController instance, BehaviorSubject<Pair<SearchPageType, Object>> obj) {
        instance.searchActionObservable = obj;
    }

    /**
     * The controller sends this observer only edit text that differs from the last value it
     * forwarded.
     */
    public static void setSearchInputTextObserver(RecommendController instance, Observer<String> obj) {
        instance.searchInputTextObserver = obj;
    }

    public static void setToolbarTextChange(RecommendController instance, Observable<String> obj) {
        instance.toolbarTextChangeObservable = obj;
    }

    public static void setToolbarHintTextChange(RecommendController instance, Observable<String> obj) {
        instance.toolbarHintTextChangeObservable = obj;
    }

    public static void setDoSearchActionObserver(RecommendController instance, Observer<String> obj) {
        instance.doSearchActionObserver = obj;
    }

    /**
     * Booleans from this subject decide whether the controller shows or hides the keyboard.
     */
    public static void setShowKeyboardOrNotSubject(RecommendController instance, Subject<Boolean> obj) {
        instance.showKeyboardOrNotSubject = obj;
    }

    public static void setFirstTrendingQueriesTitle(RecommendController instance, PublishSubject<String> obj) {
        instance.firstTrendingQueriesTitleObservable = obj;
    }
}
