/*
 * Runs exposure tracking for the sub-tag RecyclerView. startExposureTracking builds a tracker that
 * filters with ExposureVisibilityFilter and reports through SubTagExposureCallback. That callback
 * pushes (sub tag, position) pairs into selectedSubject, and stopExposureTracking halts the last
 * tracker that was started.
 */
package app.search.result.subtag;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterSubTag;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureTracker;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SubTagExposureHelper {
    /**
     * A PublishSubject, so only observers already subscribed when a pair is emitted receive it.
     */
    public final Subject<Pair<ResultNoteFilterSubTag, Integer>> selectedSubject;
    /**
     * Null until a start succeeds; a later successful start replaces it with a new tracker.
     */
    public ExposureTracker<Object> exposureTracker;

    public SubTagExposureHelper() {
        PublishSubject<Pair<ResultNoteFilterSubTag, Integer>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.selectedSubject = subject;
    }

    public final Subject<Pair<ResultNoteFilterSubTag, Integer>> getSelectedSubject() {
        return this.selectedSubject;
    }

    /**
     * Does nothing when recyclerView is null or its adapter is not a MultiTypeAdapter.
     */
    public final void startExposureTracking(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            MultiTypeAdapter multiTypeAdapter = adapter instanceof MultiTypeAdapter ? (MultiTypeAdapter) adapter : null;
            if (multiTypeAdapter != null) {
                ExposureTracker tracker = new ExposureTracker(recyclerView);
                // The check interval is set before the checker and listener, and start is called
                // only after all three are in place.
                tracker.setInterval(200L);
                tracker.setExposureChecker(new ExposureVisibilityFilter(multiTypeAdapter));
                tracker.setOnExposeListener(new SubTagExposureCallback(multiTypeAdapter, this, recyclerView));
                this.exposureTracker = tracker;
                ExposureTracker<Object> currentTracker = this.exposureTracker;
                if (currentTracker != null) {
                    currentTracker.start();
                }
            }
        }
    }

    /**
     * Safe to call before any start, since a null tracker is skipped; the reference is kept after
     * stopping.
     */
    public final void stopExposureTracking() {
        ExposureTracker<Object> exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
    }
}
