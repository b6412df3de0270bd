/*
 * Attaches an ExposureTracker to a RecyclerView whose adapter is a MultiTypeAdapter, with a
 * visibility check from TagVisibilityPredicate and exposure callbacks to TagExposureListener,
 * which also receives this helper; an Integer subject is exposed alongside. bindRecyclerView must
 * run before dispose for dispose to have any effect.
 */
package xhs.lanbevio.skutagfilter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureTracker;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class TagFilterRecyclerHelper {
    private final Subject<Integer> exposureSubject = PublishSubject.create();
    private ExposureTracker<Object> impressionTracker;

    public final Subject<Integer> getExposureSubject() {
        return this.exposureSubject;
    }

    /**
     * Does nothing when the view is null or its adapter is missing or not a MultiTypeAdapter, so
     * call it after the adapter is set.
     */
    public final void bindRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            Object it = recyclerView.getAdapter();
            if (!(it instanceof MultiTypeAdapter)) {
                it = null;
            }
            MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) it;
            if (multiTypeAdapter != null) {
                ExposureTracker tracker = new ExposureTracker(recyclerView);
                tracker.setDelay(200L);
                tracker.setVisibilityCheck(new TagVisibilityPredicate(multiTypeAdapter));
                tracker.setOnExposure(new TagExposureListener(multiTypeAdapter, this, recyclerView));
                this.impressionTracker = tracker;
                ExposureTracker it2 = this.impressionTracker;
                if (it2 != null) {
                    it2.bind();
                }
            }
        }
    }

    /**
     * Unbinds only the tracker from the latest successful bind; before any bind it is a no-op.
     */
    public final void dispose() {
        ExposureTracker it = this.impressionTracker;
        if (it != null) {
            it.unbind();
        }
    }
}
