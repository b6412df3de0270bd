/*
 * Reports item impressions for a RecyclerView through an ExposureTracker. attachTracker creates a
 * fresh tracker over the list and sets a 200 ms attach duration, a key provider, a visibility
 * check and an exposure callback, then binds it. stopTracking unbinds the current tracker, and
 * restartTracking does both steps in turn. Only child views implementing ImpressionProvider take
 * part: they supply the key from getImpressionInfo and receive reportImpression when exposed.
 */
package search.impression;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import exposure.ExposureTracker;
import exposure.ExposureUtils;
import search.impression2.ImpressionProvider;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImpressionTracker {
    /**
     * Null until attachTracker runs; stopTracking leaves the unbound tracker in place rather than
     * clearing it.
     */
    public ExposureTracker<Object> exposureTracker;
    public final RecyclerView recyclerView;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void attachTracker() {
        this.exposureTracker = new ExposureTracker<>(this.recyclerView);
        ExposureTracker<Object> exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.setAttachDuration(200L);
        }
        exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            // Keys come from the view's impression info string. A view that is not an
            // ImpressionProvider, or an index past the adapter's last item, yields null. The
            // adapter must be set, or this throws NullPointerException.
            exposureTracker.setKeyProvider((i, view) -> {
                if (view instanceof ImpressionProvider) {
                    RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                    if (adapter == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(adapter, "recyclerView.adapter!!");
                    if (i <= adapter.getItemCount() - 1) {
                        return ((ImpressionProvider) view).getImpressionInfo().toString();
                    }
                    return null;
                }
                return null;
            });
            exposureTracker = this.exposureTracker;
            if (exposureTracker != null) {
                // Delegates to isViewVisible, which rejects any view that is not an
                // ImpressionProvider.
                exposureTracker.setVisibilityCheck((i, view) -> {
                    return isViewVisible(view);
                });
                exposureTracker = this.exposureTracker;
                if (exposureTracker != null) {
                    // Uses the same adapter and bounds checks as the key provider; an index of
                    // itemCount or more reports nothing.
                    exposureTracker.setOnExposure((i, view) -> {
                        if (view instanceof ImpressionProvider) {
                            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                            if (adapter == null) {
                                Intrinsics.throwNpe();
                            }
                            Intrinsics.checkExpressionValueIsNotNull(adapter, "recyclerView.adapter!!");
                            if (i <= adapter.getItemCount() - 1) {
                                ((ImpressionProvider) view).reportImpression();
                                return Unit.INSTANCE;
                            }
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    });
                    exposureTracker = this.exposureTracker;
                    if (exposureTracker != null) {
                        exposureTracker.bind();
                    }
                }
            }
        }
    }

    /**
     * False for null and for views that do not implement ImpressionProvider; otherwise
     * ExposureUtils.isVisible decides, given a 0.5 threshold argument.
     */
    public final boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }
        if (view instanceof ImpressionProvider) {
            return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
        }
        return false;
    }

    /**
     * Unbinds before attaching, so the old tracker stops before its replacement binds.
     */
    public final void restartTracking() {
        stopTracking();
        attachTracker();
    }

    public final void stopTracking() {
        ExposureTracker<Object> exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.unbind();
        }
    }

    public ImpressionTracker(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }
}
