/*
 * Static setters that store each collaborator in the matching public field of
 * NearbyTrendingController. Nothing here checks for null or call order. Every field that a
 * controller method reads must be set before that method runs, because onAttach, loadTrendingPage,
 * subscribeHideKeyboard, finishWithPoi and getTrackHelper throw
 * UninitializedPropertyAccessException on a null field. Calling a setter twice simply replaces the
 * earlier value.
 */
package app.nearby.trending;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.poi.hot.repo.PoiHotRepository;
import lanbevio.search.track.SearchWordTracker;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import dagger.MembersInjector;

public final class NearbyTrendingControllerInjector {
    public static void injectActivity(NearbyTrendingController nearbyTrendingController, XhsActivity activity) {
        nearbyTrendingController.activity = activity;
    }

    public static void injectAdapter(NearbyTrendingController nearbyTrendingController, MultiTypeAdapter adapter) {
        nearbyTrendingController.adapter = adapter;
    }

    public static void injectRepo(NearbyTrendingController nearbyTrendingController, PoiHotRepository repo) {
        nearbyTrendingController.repo = repo;
    }

    public static void injectTrackHelper(NearbyTrendingController nearbyTrendingController, SearchWordTracker trackHelper) {
        nearbyTrendingController.trackHelper = trackHelper;
    }

    public static void injectEventSubject(NearbyTrendingController nearbyTrendingController, BehaviorSubject<Object> eventSubject) {
        nearbyTrendingController.eventSubject = eventSubject;
    }

    /**
     * Must be set before onAttach, which calls subscribeHideKeyboard.
     */
    public static void injectShowKeyboardOrNotSubject(NearbyTrendingController nearbyTrendingController, Subject<Boolean> showKeyboardOrNotSubject) {
        nearbyTrendingController.showKeyboardOrNotSubject = showKeyboardOrNotSubject;
    }
}
