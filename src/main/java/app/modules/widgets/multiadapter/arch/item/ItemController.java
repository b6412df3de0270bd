/*
 * Lets a list row's controller react to the row's binds and visibility without touching the
 * adapter: the two streams are set first, then onAttach subscribes to them and routes each event
 * to an overridable hook. Both subscriptions go through AutoDispose with this controller as scope,
 * so they end when its scope ends, not when the subjects do.
 */
package app.modules.widgets.multiadapter.arch.item;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * The controller of one list row. Its component gives it the row's update stream (position, item,
 * payloads: one event each time the list binds the row) and lifecycle stream (the row shown or
 * hidden, with its position). While attached, each update runs {@link #onBindData} and each
 * lifecycle event {@link #onLifecycleEvent}.
 */
public class ItemController<P, C, L, D> extends BaseController<P, C, L> {
    /**
     * Null until set; if it is set after onAttach, this controller sees no updates until a later
     * attach.
     */
    private Observable<Triple<Function0<Integer>, D, Object>> updateObservable;
    private Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable;

    public Observable<Triple<Function0<Integer>, D, Object>> getUpdateObservable() {
        return updateObservable;
    }

    public void setUpdateObservable(Observable<Triple<Function0<Integer>, D, Object>> updateObservable) {
        this.updateObservable = updateObservable;
    }

    public Observable<Pair<LifecycleEvent, Integer>> getLifecycleObservable() {
        return lifecycleObservable;
    }

    public void setLifecycleObservable(Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
        this.lifecycleObservable = lifecycleObservable;
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // A stream left null is skipped, so a row without it simply receives no calls.
        if (updateObservable != null) {
            ((ObservableSubscribeProxy<Triple<Function0<Integer>, D, Object>>) updateObservable
                .as(AutoDispose.autoDisposable(this)))
                .subscribe(it -> onBindData(it.getFirst(), it.getSecond(), it.getThird()));
        }
        if (lifecycleObservable != null) {
            ((ObservableSubscribeProxy<Pair<LifecycleEvent, Integer>>) lifecycleObservable
                .as(AutoDispose.autoDisposable(this)))
                .subscribe(it -> onLifecycleEvent(it.getFirst(), it.getSecond()));
        }
    }

    /** Shows the row's item; payloads is the list of partial-change payloads, empty for a full bind. */
    public void onBindData(Function0<Integer> position, D data, Object payloads) {
    }

    /**
     * Receives DISPLAYED or HIDDEN from LinkerItemBinder; these are the ON_RESUME and ON_PAUSE
     * instances, so comparing against either name matches.
     */
    public void onLifecycleEvent(LifecycleEvent event, int position) {
    }
}
