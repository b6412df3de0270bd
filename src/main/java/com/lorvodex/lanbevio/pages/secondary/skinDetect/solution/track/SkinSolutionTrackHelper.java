/*
 * Sends analytics events for a skin-solution screen and sets up impression tracking on its list.
 * bindImpression attaches an ImpressionHelper to a RecyclerView whose adapter is a
 * MultiTypeAdapter. It keeps that helper in a shared field so unbindImpression can later detach
 * it. Each track method builds a new TrackEventBuilder, sets its target, page and event, then
 * calls track(). unbindImpression has an effect only after bindImpression has stored a helper.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.android.impression.ImpressionHelper;
import app.track.event.model.TrackEventBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class SkinSolutionTrackHelper {
    /**
     * Null until bindImpression finds a MultiTypeAdapter; unbindImpression reads it.
     */
    public ImpressionHelper<Object> impressionHelper;

    public final void bindImpression(RecyclerView recyclerView) {
        MultiTypeAdapter multiTypeAdapter;
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // A null view or any other adapter type leaves multiTypeAdapter null, so nothing is bound
        // and the field keeps its earlier value.
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            ImpressionHelper impressionHelper2 = new ImpressionHelper(recyclerView);
            impressionHelper2.setTimeThreshold(200L);
            impressionHelper2.setVisibilityChecker(ImpressionVisibilityCheck.INSTANCE);
            // The key provider and the impression action share the same adapter, and the action is
            // also handed this helper instance.
            impressionHelper2.setKeyProvider(new ImpressionKeyProvider(multiTypeAdapter));
            impressionHelper2.setImpressionAction(new NoteImpressionAction(this, multiTypeAdapter));
            // Stored before bind() so unbindImpression can later reach the same instance.
            this.impressionHelper = impressionHelper2;
            ImpressionHelper impressionHelper3 = this.impressionHelper;
            if (impressionHelper3 != null) {
                impressionHelper3.bind();
            }
        }
    }

    public final void trackFilterClick(String filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        TrackEventBuilder trackBuilder = new TrackEventBuilder();
        // The filter string travels in a category target, the same kind of target trackPageView
        // uses.
        trackBuilder.withCategoryTarget(new FilterClickTarget(filter));
        trackBuilder.withPage(FilterClickPage.INSTANCE);
        trackBuilder.withEvent(FilterClickEvent.INSTANCE);
        trackBuilder.track();
    }

    public final void trackKnowledgeImpression(String id, boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        TrackEventBuilder trackBuilder = new TrackEventBuilder();
        trackBuilder.withNoteTarget(new KnowledgeNoteTarget(id));
        trackBuilder.withPage(KnowledgePage.INSTANCE);
        trackBuilder.withEvent(new KnowledgeEvent(isImpression));
        trackBuilder.track();
    }

    public final void trackNoteImpression(String id, boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        TrackEventBuilder trackBuilder = new TrackEventBuilder();
        trackBuilder.withNoteTarget(new NoteIdTarget(id));
        trackBuilder.withPage(NotePage.INSTANCE);
        trackBuilder.withEvent(new NoteEvent(isImpression));
        trackBuilder.track();
    }

    public final void trackPageEnd() {
        // Unlike the other events, page end carries no target, only a page and an event.
        TrackEventBuilder trackBuilder = new TrackEventBuilder();
        trackBuilder.withPage(PageEndPage.INSTANCE);
        trackBuilder.withEvent(PageEndEvent.INSTANCE);
        trackBuilder.track();
    }

    public final void trackPageView(String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        TrackEventBuilder trackBuilder = new TrackEventBuilder();
        trackBuilder.withCategoryTarget(new PageViewTarget(category));
        trackBuilder.withPage(PageViewPage.INSTANCE);
        trackBuilder.withEvent(PageViewEvent.INSTANCE);
        trackBuilder.track();
    }

    public final void unbindImpression() {
        // Does nothing if no helper was ever bound.
        ImpressionHelper impressionHelper2 = this.impressionHelper;
        if (impressionHelper2 != null) {
            impressionHelper2.unbind();
        }
    }
}
