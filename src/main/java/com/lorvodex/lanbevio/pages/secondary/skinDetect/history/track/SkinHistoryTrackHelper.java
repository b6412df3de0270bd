/*
 * Reports analytics for the skin history page: impressions of list items, page views and tab
 * clicks. bindImpression attaches an ImpressionHelper to a list whose adapter is a
 * MultiTypeAdapter and keeps it in impressionHelper, so unbindImpression can later detach that
 * same helper. Both track methods fill a TrackEventBuilder's index, page and event sections
 * through lambdas, tag the event with the my_skin_page page, and then call track().
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.track;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.TrackEventBuilder;
import com.lorvodex.android.impression.ImpressionHelper;
import exposure.ExposureUtils;

import app.track.event.model.ActionType;
import app.track.event.model.PageType;
import app.track.event.model.TargetType;
import app.track.event.model.Event;
import app.track.event.model.TrackIndex;
import app.track.event.model.TrackPage;

public final class SkinHistoryTrackHelper {
    /**
     * Null until bindImpression finds a MultiTypeAdapter; unbindImpression does nothing while it
     * is null.
     */
    public ImpressionHelper<Object> impressionHelper;

    public final void bindImpression(RecyclerView recyclerView) {
        // A null list, or an adapter of any other type, leaves impressions unbound and
        // impressionHelper unchanged.
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            ImpressionHelper helper = new ImpressionHelper(recyclerView);
            helper.setDelayMillis(200L);
            helper.setVisibleChecker(new Function2<Integer, View, Boolean>() {
                @Override
                public Boolean invoke(Integer position, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    return ExposureUtils.isViewVisible(view, 0.5f, false, 2, null);
                }
            });
            // Keys each impression by the simple class name of the item at its position.
            helper.setKeyProvider(new Function2<Integer, View, String>() {
                @Override
                public String invoke(Integer position, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                    // getOrNull returns null for a position outside the adapter's items. The key
                    // then falls back to the empty string, as it does for a null item.
                    Object data = CollectionsKt.getOrNull(multiTypeAdapter.getItems(), position);
                    Class<?> dataClass;
                    String simpleName;
                    if (data == null || (dataClass = data.getClass()) == null || (simpleName = dataClass.getSimpleName()) == null) {
                        simpleName = "";
                    }
                    Intrinsics.checkExpressionValueIsNotNull(simpleName, "when (val data = multiTy… \"\"\n                    }");
                    return simpleName;
                }
            });
            helper.setImpressionCallback(new Function2<Integer, View, Unit>() {
                @Override
                public Unit invoke(Integer position, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                    CollectionsKt.getOrNull(multiTypeAdapter.getItems(), position);
                    return Unit.INSTANCE;
                }
            });
            // Stored before bind() so that unbindImpression reaches this same helper.
            this.impressionHelper = helper;
            ImpressionHelper<Object> impressionHelper = this.impressionHelper;
            if (impressionHelper != null) {
                impressionHelper.bind();
            }
        }
    }

    /**
     * Logs a page view labelled with skinInfo. The three lambdas fill the index, page and event
     * sections, and track() is called last.
     */
    public final void trackPageView(final String skinInfo) {
        Intrinsics.checkParameterIsNotNull(skinInfo, "skinInfo");
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withIndex(new Function1<TrackIndex.Builder, Unit>() {
            @Override
            public Unit invoke(TrackIndex.Builder index) {
                Intrinsics.checkParameterIsNotNull(index, "$receiver");
                index.setLabel(skinInfo);
                return Unit.INSTANCE;
            }
        });
        builder.withPage(new Function1<TrackPage.Builder, Unit>() {
            @Override
            public Unit invoke(TrackPage.Builder page) {
                Intrinsics.checkParameterIsNotNull(page, "$receiver");
                page.setPageInstance(PageType.my_skin_page);
                return Unit.INSTANCE;
            }
        });
        builder.withEvent(new Function1<Event.Builder, Unit>() {
            @Override
            public Unit invoke(Event.Builder event) {
                Intrinsics.checkParameterIsNotNull(event, "$receiver");
                event.setAction(ActionType.pageview);
                return Unit.INSTANCE;
            }
        });
        builder.track();
    }

    /**
     * Follows the same builder flow and page as trackPageView, but labels the event with the tab
     * name and marks it as a click on a channel tab target.
     */
    public final void trackTabClick(final String tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withIndex(new Function1<TrackIndex.Builder, Unit>() {
            @Override
            public Unit invoke(TrackIndex.Builder index) {
                Intrinsics.checkParameterIsNotNull(index, "$receiver");
                index.setLabel(tab);
                return Unit.INSTANCE;
            }
        });
        builder.withPage(new Function1<TrackPage.Builder, Unit>() {
            @Override
            public Unit invoke(TrackPage.Builder page) {
                Intrinsics.checkParameterIsNotNull(page, "$receiver");
                page.setPageInstance(PageType.my_skin_page);
                return Unit.INSTANCE;
            }
        });
        builder.withEvent(new Function1<Event.Builder, Unit>() {
            @Override
            public Unit invoke(Event.Builder event) {
                Intrinsics.checkParameterIsNotNull(event, "$receiver");
                event.setTargetType(TargetType.channel_tab_target);
                event.setAction(ActionType.click);
                return Unit.INSTANCE;
            }
        });
        builder.track();
    }

    /**
     * Does nothing if bindImpression never created a helper. The field still holds the helper
     * after unbind().
     */
    public final void unbindImpression() {
        ImpressionHelper<Object> helper = this.impressionHelper;
        if (helper != null) {
            helper.unbind();
        }
    }
}
