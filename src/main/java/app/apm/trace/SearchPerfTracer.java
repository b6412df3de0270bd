/*
 * Opens and closes named APM timing traces for seven search scenarios: main, note search,
 * trending, autocomplete, goods search, POI and SKU. Each start method sends a begin event under a
 * fixed name and stores the id that tracker() returns in that scenario's static field. The
 * matching end method sends an end event carrying that id and the same name, then resets the field
 * to the empty string. Calls must pair as start then end. A second start before an end replaces
 * the stored id, so the first begin event never receives an end event. An end with no open trace
 * sends nothing.
 */
package app.apm.trace;

import kotlin.jvm.internal.Intrinsics;

import app.share.apm.tracker.ApmEventTracker;
import app.core.apm.track.ApmEventType;

public final class SearchPerfTracer {

    /**
     * Shared singleton; the trace ids are static fields, so every caller, through this instance or
     * directly, reads and writes the same state.
     */
    public static final SearchPerfTracer instance = new SearchPerfTracer();

    /**
     * An empty string means no main trace is open; startMainTrace sets it and endMainTrace reads
     * and then clears it.
     */
    public static String mainTraceId = "";
    public static String goodsTraceId = "";
    public static String noteTraceId = "";
    public static String trendingTraceId = "";
    public static String autocompleteTraceId = "";
    public static String poiTraceId = "";
    public static String skuTraceId = "";

    /**
     * Builds a fresh tracker for each call; the begin event carries only the event type and the
     * trace name.
     */
    public final void startMainTrace() {
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_main_time");
        trackEvent.withParams(apmEventParams);
        // The returned id is the only link between this begin event and the later end event, so it
        // must be kept until endMainTrace runs.
        String traceId = trackEvent.tracker();
        // Throws if tracker() returned null, so this method never stores null, and the length()
        // check in endMainTrace does not fail on a value set here.
        Intrinsics.checkExpressionValueIsNotNull(traceId, "ApmEventTracker()\n      …               .tracker()");
        // Overwrites any id still open from an earlier start without ending it.
        mainTraceId = traceId;
    }

    public final void endMainTrace() {
        // Guard for an end with no start, or a second end: the field is empty, so no end event is
        // sent.
        if (mainTraceId.length() == 0) {
            return;
        }
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        // The id from startMainTrace ties this end event to its begin event.
        trackEvent.withTraceId(mainTraceId);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        // Uses the same name string as startMainTrace so both events carry the same trace name.
        apmEventParams.withName("Android_lanbevio_main_time");
        trackEvent.withParams(apmEventParams);
        trackEvent.tracker();
        // Clearing the field makes a repeated end a no-op until the next startMainTrace.
        mainTraceId = "";
    }

    /**
     * Same begin pattern as startMainTrace, but the id goes to noteTraceId and the name differs.
     */
    public final void startNoteSearchTrace() {
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_note_search_main_time");
        trackEvent.withParams(apmEventParams);
        String traceId = trackEvent.tracker();
        Intrinsics.checkExpressionValueIsNotNull(traceId, "ApmEventTracker()\n      …               .tracker()");
        noteTraceId = traceId;
    }

    public final void endNoteSearchTrace() {
        // Skips sending when no note trace is open.
        if (noteTraceId.length() == 0) {
            return;
        }
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        trackEvent.withTraceId(noteTraceId);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_note_search_main_time");
        trackEvent.withParams(apmEventParams);
        trackEvent.tracker();
        // Reset, so only the first end after each start sends an event.
        noteTraceId = "";
    }


    /**
     * Begin half of the trending pair; the id is kept in trendingTraceId for endTrendingTrace.
     */
    public final void startTrendingTrace() {
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_trending_main_time");
        trackEvent.withParams(apmEventParams);
        String traceId = trackEvent.tracker();
        Intrinsics.checkExpressionValueIsNotNull(traceId, "ApmEventTracker()\n      …               .tracker()");
        trendingTraceId = traceId;
    }

    public final void endTrendingTrace() {
        // No end event unless startTrendingTrace stored an id.
        if (trendingTraceId.length() == 0) {
            return;
        }
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        trackEvent.withTraceId(trendingTraceId);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_trending_main_time");
        trackEvent.withParams(apmEventParams);
        trackEvent.tracker();
        trendingTraceId = "";
    }

    /**
     * Begin half of the autocomplete pair; it overwrites any autocomplete id that has not been
     * ended.
     */
    public final void startAutocompleteTrace() {
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_autocomplete_main_time");
        trackEvent.withParams(apmEventParams);
        String traceId = trackEvent.tracker();
        Intrinsics.checkExpressionValueIsNotNull(traceId, "ApmEventTracker()\n      …               .tracker()");
        autocompleteTraceId = traceId;
    }

    public final void endAutocompleteTrace() {
        // Returns early when autocompleteTraceId is empty, which is both its initial state and its
        // state after an end.
        if (autocompleteTraceId.length() == 0) {
            return;
        }
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        trackEvent.withTraceId(autocompleteTraceId);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_autocomplete_main_time");
        trackEvent.withParams(apmEventParams);
        trackEvent.tracker();
        autocompleteTraceId = "";
    }

    /**
     * Begin half of the goods search pair, stored in goodsTraceId.
     */
    public final void startGoodsSearchTrace() {
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_goods_search_main_time");
        trackEvent.withParams(apmEventParams);
        String traceId = trackEvent.tracker();
        Intrinsics.checkExpressionValueIsNotNull(traceId, "ApmEventTracker()\n      …               .tracker()");
        goodsTraceId = traceId;
    }

    public final void endGoodsSearchTrace() {
        if (goodsTraceId.length() == 0) {
            return;
        }
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        // Sends the stored goods id back so the end event matches the begin event sent by
        // startGoodsSearchTrace.
        trackEvent.withTraceId(goodsTraceId);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_goods_search_main_time");
        trackEvent.withParams(apmEventParams);
        trackEvent.tracker();
        goodsTraceId = "";
    }

    /**
     * Begin half of the POI pair, stored in poiTraceId.
     */
    public final void startPoiTrace() {
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_poi_main_time");
        trackEvent.withParams(apmEventParams);
        String traceId = trackEvent.tracker();
        Intrinsics.checkExpressionValueIsNotNull(traceId, "ApmEventTracker()\n      …               .tracker()");
        poiTraceId = traceId;
    }

    public final void endPoiTrace() {
        // No end event unless a POI trace is open.
        if (poiTraceId.length() == 0) {
            return;
        }
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        trackEvent.withTraceId(poiTraceId);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_poi_main_time");
        trackEvent.withParams(apmEventParams);
        trackEvent.tracker();
        poiTraceId = "";
    }


    /**
     * Begin half of the SKU pair; like the other start methods, it throws if tracker() returns
     * null.
     */
    public final void startSkuTrace() {
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_sku_main_time");
        trackEvent.withParams(apmEventParams);
        String traceId = trackEvent.tracker();
        Intrinsics.checkExpressionValueIsNotNull(traceId, "ApmEventTracker()\n      …               .tracker()");
        skuTraceId = traceId;
    }

    /**
     * Ends the SKU trace and clears skuTraceId; it does nothing if no SKU trace is open.
     */
    public final void endSkuTrace() {
        if (skuTraceId.length() == 0) {
            return;
        }
        ApmEventTracker trackEvent = new ApmEventTracker();
        trackEvent.withEventType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        trackEvent.withTraceId(skuTraceId);
        ApmEventTracker.ApmEventParams apmEventParams = new ApmEventTracker.ApmEventParams();
        apmEventParams.withName("Android_lanbevio_sku_main_time");
        trackEvent.withParams(apmEventParams);
        trackEvent.tracker();
        skuTraceId = "";
    }

}
