/*
 * Sends tracking events for the head picture page and sets up exposure tracking for its list.
 * onPageStart and onPageEnd form a pair guarded by the pageStarted and pageEnded flags, so a
 * page_end event with its duration goes out only after a matching start, once per start.
 * trackPageView sends a pageview event on every call. bindExposure attaches an ExposureTracker to
 * a RecyclerView backed by a MultiTypeAdapter and keeps it in exposureHelper, which rebindExposure
 * and releaseExposure later unbind.
 */
package poi.preview.headpicture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureTracker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import poi.model.PoiQuestionAndAnswerItem;

import app.track.event.model.TrackEventBuilder;

import app.track.event.model.PageTargetBuilder;
import app.track.event.model.PageType;

public final class PoiHeadPictureTracker {
    public final PageIdProvider dataHelper;
    public ExposureTracker<Object> exposureHelper;
    /**
     * Starts true so the first onPageStart is accepted; the two flags are always flipped together,
     * so exactly one of them is true at any time.
     */
    public boolean pageEnded = true;
    public boolean pageStarted;
    /**
     * Wall-clock milliseconds of the accepted onPageStart; onPageEnd subtracts it to get the
     * duration.
     */
    public long pageStartTime;

    public PoiHeadPictureTracker(PageIdProvider pageIdProvider) {
        Intrinsics.checkParameterIsNotNull(pageIdProvider, "dataHelper");
        this.dataHelper = pageIdProvider;
    }

    public final PageIdProvider getDataHelper() {
        return this.dataHelper;
    }

    /**
     * Adds the page id and the poi_head_picture_page type, then returns the same builder so the
     * call can be chained.
     */
    public final TrackEventBuilder attachPageInfo(TrackEventBuilder trackEventBuilder) {
        trackEventBuilder.withPage(new Function1<PageTargetBuilder, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(PageTargetBuilder pageTargetBuilder) {
                Intrinsics.checkParameterIsNotNull(pageTargetBuilder, "$receiver");
                pageTargetBuilder.setPageId(PoiHeadPictureTracker.this.getDataHelper().getPageId());
                pageTargetBuilder.setPageType(PageType.poi_head_picture_page);
                return Unit.INSTANCE;
            }
        });
        return trackEventBuilder;
    }

    public final void bindExposure(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter;
        // A null view, or an adapter that is not a MultiTypeAdapter, leaves multiTypeAdapter null;
        // the method then does nothing and keeps any earlier exposureHelper.
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            // bindExposure does not unbind a tracker already in exposureHelper; rebindExposure
            // does that before calling here.
            ExposureTracker<Object> exposureTracker = new ExposureTracker<>(recyclerView);
            exposureTracker.setDelay(200L);
            exposureTracker.setVisibilityCheck(ExposureVisibleCheck.INSTANCE);
            // Exposure ids: a question item gives its question id, a position past the list end
            // gives an empty string, and any other item gives its Class.toString(), which is
            // "class " plus the class name, so items of one class share an id.
            exposureTracker.setIdProvider(new Function2<Integer, View, String>() {
                public final String invoke(int i, View view) {
                    String str;
                    Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                    Object item = CollectionsKt.getOrNull(multiTypeAdapter.getItems(), i);
                    if (item instanceof PoiQuestionAndAnswerItem) {
                        return ((PoiQuestionAndAnswerItem) item).getQuestionId();
                    }
                    if (item == null) {
                        return "";
                    }
                    Class<?> cls = item.getClass();
                    if (cls != null) {
                        str = cls.toString();
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        return str;
                    }
                    return "";
                }

                @Override // kotlin.jvm.functions.Function2
                public final String invoke(Integer num, View view) {
                    return invoke(num.intValue(), view);
                }
            });
            this.exposureHelper = exposureTracker;
            ExposureTracker<Object> exposureTracker2 = this.exposureHelper;
            if (exposureTracker2 != null) {
                exposureTracker2.bind();
            }
        }
    }

    public final void onPageStart() {
        // A start is accepted only at first use or after an end, so repeated starts keep the first
        // start time.
        if (this.pageEnded) {
            this.pageStarted = true;
            this.pageEnded = false;
            this.pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Unbinds the current tracker before binding again; if the new view has no MultiTypeAdapter,
     * exposureHelper still refers to the old, now unbound tracker.
     */
    public final void rebindExposure(RecyclerView recyclerView) {
        ExposureTracker<Object> exposureTracker = this.exposureHelper;
        if (exposureTracker != null) {
            exposureTracker.unbind();
        }
        bindExposure(recyclerView);
    }

    public final void onPageEnd() {
        // Ignored unless a start is pending, so a second onPageEnd, or one before any start, sends
        // nothing.
        if (this.pageStarted) {
            this.pageStarted = false;
            this.pageEnded = true;
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            trackEventBuilder.withPage(new Function1<PageTargetBuilder, Unit>() {
                @Override // kotlin.jvm.functions.Function1
                public final Unit invoke(PageTargetBuilder pageTargetBuilder) {
                    Intrinsics.checkParameterIsNotNull(pageTargetBuilder, "$receiver");
                    pageTargetBuilder.setPageType(PageType.poi_head_picture_page);
                    pageTargetBuilder.setPageId(PoiHeadPictureTracker.this.getDataHelper().getPageId());
                    // Duration is now minus pageStartTime; a start at 1000 ms and an end at 4500
                    // ms give 3500, cast to int.
                    pageTargetBuilder.setDuration((int) (System.currentTimeMillis() - PoiHeadPictureTracker.this.pageStartTime));
                    return Unit.INSTANCE;
                }
            });
            trackEventBuilder.withEvent(PageEndEventBuilder.INSTANCE);
            trackEventBuilder.track();
        }
    }

    /**
     * Not gated by the start and end flags: each call builds and sends a new pageview event.
     */
    public final void trackPageView() {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        attachPageInfo(trackEventBuilder);
        trackEventBuilder.withEvent(PageViewEventBuilder.INSTANCE);
        trackEventBuilder.track();
    }

    /**
     * Unbinds the current tracker, if any; exposureHelper keeps its reference.
     */
    public final void releaseExposure() {
        ExposureTracker<Object> exposureTracker = this.exposureHelper;
        if (exposureTracker != null) {
            exposureTracker.unbind();
        }
    }
}
