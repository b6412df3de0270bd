/*
 * Static injectors that each write one dependency into a PoiPageFragment field: activity, adapter,
 * page model, tracker, click subject, toolbar click stream, and the toolbar alpha and UI state
 * observers. injectMembers is empty, so these fields are set only when callers invoke the static
 * methods directly.
 */
package poi.page2;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import poi.page.PoiPageModel;
import poi.page.PoiTracker;
import poi.model.RoomEventType;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;
import dagger.MembersInjector;
import kotlin.Pair;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class PresenterMembersInjector implements MembersInjector<PoiPageFragment> {

    /**
     * Each injector is a plain field write with no null check, so passing null clears the field.
     */
    public static void injectActivity(PoiPageFragment fragment, XhsActivity activity) {
        fragment.activity = activity;
    }

    public static void injectAdapter(PoiPageFragment fragment, MultiTypeAdapter adapter) {
        fragment.adapter = adapter;
    }

    /**
     * The page model goes into the fragment's model field.
     */
    public static void injectHelper(PoiPageFragment fragment, PoiPageModel model) {
        fragment.model = model;
    }

    /**
     * The PoiTracker goes into the trackHelper field.
     */
    public static void injectListener(PoiPageFragment fragment, PoiTracker trackHelper) {
        fragment.trackHelper = trackHelper;
    }

    /**
     * Each element pairs a RoomEventType with an untyped payload, the shape produced by the
     * mappers in this package.
     */
    public static void injectEventSubject(PoiPageFragment fragment, Subject<Pair<RoomEventType, Object>> poiClickSubject) {
        fragment.poiClickSubject = poiClickSubject;
    }

    public static void injectObservable(PoiPageFragment fragment, Observable<ToolbarClickAction> clickObservable) {
        fragment.toolbarClickActionObservable = clickObservable;
    }

    public static void injectFloatSubject(PoiPageFragment fragment, Observer<Float> alphaObserver) {
        fragment.toolbarAlphaChangeObserver = alphaObserver;
    }

    public static void injectLifecycleSubject(PoiPageFragment fragment, Observer<ToolbarUIState> uiStateObserver) {
        fragment.toolbarUIStateObserver = uiStateObserver;
    }

    /**
     * Does nothing; calling it leaves the fragment unchanged.
     */
    @Override
    public void injectMembers(PoiPageFragment instance) {

    }
}
