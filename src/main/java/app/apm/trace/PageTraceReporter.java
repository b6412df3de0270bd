/*
 * Turns search page loading into paired begin and end APM trace spans, keyed by page type, using
 * one shared mutable TraceState per type. The intended call order per type is startFetchData,
 * stopFetchData, startRenderNode, stopRenderNode; each call ends the span the previous one opened
 * and opens the next, so the Network, Process and Render spans run back to back. Each begin call
 * returns an event id from TrackEvent.tracker(), which is stored in the type's TraceState so the
 * matching end event can carry it. An optional FirstScreen span opens in startFetchData and closes
 * in stopRenderNode when first-screen tracking is enabled for that type. Every event carries the
 * type's current searchId as extra data.
 */
package app.apm.trace;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import app.core.apm.track.TrackEvent.ApmEventParams;
import search.helpers.ErrorReporter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

/**
 * Reports APM trace events (network, process, render and first screen) per search page type.
 */
public final class PageTraceReporter {
    /**
     * Single shared instance; all state lives in the static map, so calls through any reference
     * act on the same traces.
     */
    public static final PageTraceReporter INSTANCE = new PageTraceReporter();
    public static final String TAG;
    /**
     * Fixed set of six keys built once in the static block; a type not among them makes every
     * states.get return null, and each method then skips its stored-id work or sends null ids.
     */
    public static final Map<String, TraceState> states;

    /**
     * Per-type trace record; one instance is reused for every search of that type, so a new
     * startFetchData overwrites the ids of any trace still open for the same type.
     */
    public static class TraceState {
        public TraceState parent;
        public String searchId;
        /**
         * Starts as "Note" for every entry; startFetchData overwrites it with the map key, so
         * after the first start it matches the key.
         */
        public String type = "Note";

        /**
         * Empty until the first begin call sets it; the setters reject null, so these three ids
         * are never null.
         */
        public String fetchEventId = "";
        public String processEventId = "";
        public String renderEventId = "";

        /**
         * Unlike the other ids this one is nullable: null means no FirstScreen span is open, and
         * endFirstScreen resets it to null after closing the span.
         */
        public String firstScreenEventId;
        /**
         * Has to be switched on by a caller before each trace; endFirstScreen turns it back off
         * after use.
         */
        public boolean firstScreenEnabled;

        /**
         * checkParameterIsNotNull throws on a null searchId, so the field starts non-null.
         */
        public TraceState(String searchId) {
            Intrinsics.checkParameterIsNotNull(searchId, "searchId");
            this.searchId = searchId;
        }

        public final String getFirstScreenEventId() {
            return firstScreenEventId;
        }

        // The status is accepted but not stored.
        public final void setStatus(int status) {
        }

        public final void setFirstScreenEventId(String firstScreenEventId) {
            this.firstScreenEventId = firstScreenEventId;
        }

        public final void setFirstScreenEnabled(boolean firstScreenEnabled) {
            this.firstScreenEnabled = firstScreenEnabled;
        }

        public final String getFetchEventId() {
            return fetchEventId;
        }

        public final void setType(String type) {
            Intrinsics.checkParameterIsNotNull(type, "<set-?>");
            this.type = type;
        }

        public final String getProcessEventId() {
            return processEventId;
        }

        public final void setFetchEventId(String fetchEventId) {
            Intrinsics.checkParameterIsNotNull(fetchEventId, "<set-?>");
            this.fetchEventId = fetchEventId;
        }

        public final String getRenderEventId() {
            return renderEventId;
        }

        public final void setProcessEventId(String processEventId) {
            Intrinsics.checkParameterIsNotNull(processEventId, "<set-?>");
            this.processEventId = processEventId;
        }

        public final String getSearchId() {
            return searchId;
        }

        public final void setRenderEventId(String renderEventId) {
            Intrinsics.checkParameterIsNotNull(renderEventId, "<set-?>");
            this.renderEventId = renderEventId;
        }

        @Override
        public boolean equals(Object other) {
            // Mutable fields drive equality, so an instance used as a hash key changes identity if
            // its searchId, type or parent is later set.
            if (!(other instanceof TraceState)) {
                return false;
            }
            TraceState traceState = (TraceState) other;
            // Parent is compared recursively through its own equals; the event id fields and the
            // first-screen flag are ignored.
            return Intrinsics.areEqual(this.searchId, traceState.searchId) && Intrinsics.areEqual(this.type, traceState.type) && Intrinsics.areEqual(this.parent, traceState.parent);
        }

        public final void setSearchId(String searchId) {
            Intrinsics.checkParameterIsNotNull(searchId, "<set-?>");
            this.searchId = searchId;
        }

        public final boolean isFirstScreenEnabled() {
            return firstScreenEnabled;
        }

        @Override
        public int hashCode() {
            // type takes no part in the hash, which still agrees with equals because equal objects
            // share searchId and parent. Example with searchId "" and no parent: (0 + 527) * 31 +
            // 1024 = 17361.
            int hashCode = this.searchId.hashCode();
            TraceState traceState = this.parent;
            return (hashCode + 527) * 31 + (traceState != null ? traceState.hashCode() : 1024);
        }
    }

    static {
        // TAG is the class's simple name, used to tag every log line from this reporter.
        String simpleName = PageTraceReporter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "javaClass.simpleName");
        TAG = simpleName;
        // Each entry starts with an empty searchId; startFetchData supplies the real one.
        states = MapsKt.mapOf(new Pair[]{
            new Pair<>("Note", new TraceState("")),
            new Pair<>("Goods", new TraceState("")),
            new Pair<>("User", new TraceState("")),
            new Pair<>("Recommend", new TraceState("")),
            new Pair<>("Autocomplete", new TraceState("")),
            new Pair<>("android_lanbevio_GoodsPage", new TraceState(""))
        });
    }

    /**
     * Begins a trace for the type: stores the searchId, opens the "<type>_Network" span and, if
     * enabled, the FirstScreen span.
     */
    public final void startFetchData(String type, String searchId) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        // For "Note", "Goods" and "User" an empty searchId cancels the whole call, so no span
        // opens and later stop calls end spans with whatever ids remain from before. Other types,
        // such as "Recommend", go ahead with an empty searchId.
        if ((Intrinsics.areEqual(type, "Note") || Intrinsics.areEqual(type, "Goods") || Intrinsics.areEqual(type, "User")) && TextUtils.isEmpty(searchId)) {
            return;
        }
        // An empty type skips everything, including beginFirstScreen.
        if (!TextUtils.isEmpty(type)) {
            TraceState searchIdState = states.get(type);
            if (searchIdState != null) {
                searchIdState.setSearchId(searchId);
            }
            // The map is looked up again before each step; every lookup returns the same shared
            // object, so each null check guards the same case of an unknown type.
            TraceState typeState = states.get(type);
            if (typeState != null) {
                typeState.setType(type);
            }
            TraceState statusState = states.get(type);
            if (statusState != null) {
                statusState.setStatus(1);
            }
            ErrorReporter.logTagged(TAG, "startFetchDataNode " + type);
            TraceState fetchState = states.get(type);
            if (fetchState != null) {
                // Example: type "Goods" and searchId "abc" send a begin event named
                // "Goods_Network" with extra searchId=abc, and its returned id goes into
                // fetchEventId.
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
                ApmEventParams params = new ApmEventParams();
                StringBuilder sb = new StringBuilder();
                sb.append(type);
                sb.append("_Network");
                params.setEventName(sb.toString());
                HashMap<String, String> hashMap = new HashMap<>();
                TraceState currentState = states.get(type);
                String currentSearchId;
                // Falls back to "" when the type is unknown; searchId itself cannot be null
                // because its setter rejects null.
                if (currentState == null || (currentSearchId = currentState.getSearchId()) == null) {
                    currentSearchId = "";
                }
                hashMap.put("searchId", currentSearchId);
                params.setExtra(hashMap);
                trackEvent.setParams(params);
                String tracker = trackEvent.tracker();
                Intrinsics.checkExpressionValueIsNotNull(tracker, "ApmEventTracker()\n      \u2026               .tracker()");
                fetchState.setFetchEventId(tracker);
            }
            // Runs after the Network span opens, so both spans start together; beginFirstScreen
            // does nothing unless the type's flag is set.
            beginFirstScreen(type);
        }
    }

    /**
     * Closes the Network span and at once opens "<type>_Process", so no gap separates the two.
     */
    public final void stopFetchData(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        ErrorReporter.logTagged(TAG, "stopFetchDataSession " + type);
        TrackEvent trackEvent = new TrackEvent();
        TraceState fetchState = states.get(type);
        // For an unknown type the end event is still sent, with a null event id.
        trackEvent.setEventId(fetchState != null ? fetchState.getFetchEventId() : null);
        trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        ApmEventParams params = new ApmEventParams();
        params.setEventName(type + "_Network");
        HashMap<String, String> hashMap = new HashMap<>();
        TraceState currentState = states.get(type);
        String currentSearchId;
        if (currentState == null || (currentSearchId = currentState.getSearchId()) == null) {
            currentSearchId = "";
        }
        hashMap.put("searchId", currentSearchId);
        params.setExtra(hashMap);
        trackEvent.setParams(params);
        // The id returned here is not kept; end events need no id of their own.
        trackEvent.tracker();
        // The new Process id replaces the old one, which startRenderNode will use to end this
        // span.
        TraceState processState = states.get(type);
        if (processState != null) {
            TrackEvent processEvent = new TrackEvent();
            processEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
            ApmEventParams processParams = new ApmEventParams();
            StringBuilder sb = new StringBuilder();
            sb.append(type);
            sb.append("_Process");
            processParams.setEventName(sb.toString());
            HashMap<String, String> processExtra = new HashMap<>();
            TraceState processSearchState = states.get(type);
            String processSearchId;
            if (processSearchState == null || (processSearchId = processSearchState.getSearchId()) == null) {
                processSearchId = "";
            }
            processExtra.put("searchId", processSearchId);
            processParams.setExtra(processExtra);
            processEvent.setParams(processParams);
            String tracker = processEvent.tracker();
            Intrinsics.checkExpressionValueIsNotNull(tracker, "ApmEventTracker()\n      \u2026               .tracker()");
            processState.setProcessEventId(tracker);
        }
    }

    /**
     * Closes the Process span begun in stopFetchData and opens "<type>_Render". The process id is
     * logged before the end event and the render id after it.
     */
    public final void startRenderNode(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        StringBuilder sb = new StringBuilder();
        sb.append("startRenderNode type:");
        sb.append(type);
        sb.append(" process_eventId:");
        TraceState logState = states.get(type);
        // Appends "null" to the log text when the type is not in the map.
        sb.append(logState != null ? logState.getProcessEventId() : null);
        ErrorReporter.logTagged(TAG, sb.toString());
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        TraceState processState = states.get(type);
        trackEvent.setEventId(processState != null ? processState.getProcessEventId() : null);
        ApmEventParams params = new ApmEventParams();
        params.setEventName(type + "_Process");
        HashMap<String, String> hashMap = new HashMap<>();
        TraceState currentState = states.get(type);
        String currentSearchId;
        if (currentState == null || (currentSearchId = currentState.getSearchId()) == null) {
            currentSearchId = "";
        }
        hashMap.put("searchId", currentSearchId);
        params.setExtra(hashMap);
        trackEvent.setParams(params);
        trackEvent.tracker();
        // The Render id stored here is the one stopRenderNode ends.
        TraceState renderState = states.get(type);
        if (renderState != null) {
            TrackEvent renderEvent = new TrackEvent();
            renderEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
            ApmEventParams renderParams = new ApmEventParams();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(type);
            sb2.append("_Render");
            renderParams.setEventName(sb2.toString());
            HashMap<String, String> renderExtra = new HashMap<>();
            TraceState renderSearchState = states.get(type);
            String renderSearchId;
            if (renderSearchState == null || (renderSearchId = renderSearchState.getSearchId()) == null) {
                renderSearchId = "";
            }
            renderExtra.put("searchId", renderSearchId);
            renderParams.setExtra(renderExtra);
            renderEvent.setParams(renderParams);
            String tracker = renderEvent.tracker();
            Intrinsics.checkExpressionValueIsNotNull(tracker, "ApmEventTracker()\n      \u2026               .tracker()");
            renderState.setRenderEventId(tracker);
        }
        // Logged after storing, so the line shows the new render id.
        StringBuilder sb3 = new StringBuilder();
        sb3.append("startRenderNode type:");
        sb3.append(type);
        sb3.append(" render_eventId:");
        TraceState renderLogState = states.get(type);
        sb3.append(renderLogState != null ? renderLogState.getRenderEventId() : null);
        ErrorReporter.logTagged(TAG, sb3.toString());
    }

    /**
     * Final step: closes the Render span, then the FirstScreen span if one is open.
     */
    public final void stopRenderNode(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        StringBuilder sb = new StringBuilder();
        sb.append("stopRenderNode type:");
        sb.append(type);
        sb.append(" render_eventId:");
        TraceState logState = states.get(type);
        sb.append(logState != null ? logState.getRenderEventId() : null);
        ErrorReporter.logTagged(TAG, sb.toString());
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE_END);
        TraceState renderState = states.get(type);
        // For an unknown type this end event carries a null id.
        trackEvent.setEventId(renderState != null ? renderState.getRenderEventId() : null);
        ApmEventParams params = new ApmEventParams();
        params.setEventName(type + "_Render");
        HashMap<String, String> hashMap = new HashMap<>();
        TraceState currentState = states.get(type);
        String currentSearchId;
        if (currentState == null || (currentSearchId = currentState.getSearchId()) == null) {
            currentSearchId = "";
        }
        hashMap.put("searchId", currentSearchId);
        params.setExtra(hashMap);
        trackEvent.setParams(params);
        trackEvent.tracker();
        // Called after the Render end event, so the FirstScreen span covers fetch, processing and
        // rendering.
        endFirstScreen(type);
    }

    /**
     * Only runs while first-screen tracking is enabled for the type. The span is named
     * "android_lanbevio_<type>_FirstScreen", e.g. "android_lanbevio_Note_FirstScreen".
     */
    public final void beginFirstScreen(String type) {
        // Throws if type is null, as do the other public methods.
        Intrinsics.checkParameterIsNotNull(type, "type");
        TraceState traceState = states.get(type);
        // The flag is read when this runs; enabling it later does not reopen a span for a trace
        // that has already started.
        if (traceState != null && traceState.isFirstScreenEnabled()) {
            ErrorReporter.logTagged(TAG, "onFirstScreenBegin " + type);
            TraceState firstScreenState = states.get(type);
            if (firstScreenState != null) {
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE_BEGIN);
                ApmEventParams params = new ApmEventParams();
                StringBuilder sb = new StringBuilder();
                sb.append("android_lanbevio_");
                sb.append(type);
                sb.append("_FirstScreen");
                params.setEventName(sb.toString());
                HashMap<String, String> hashMap = new HashMap<>();
                TraceState currentState = states.get(type);
                String currentSearchId;
                if (currentState == null || (currentSearchId = currentState.getSearchId()) == null) {
                    currentSearchId = "";
                }
                hashMap.put("searchId", currentSearchId);
                params.setExtra(hashMap);
                trackEvent.setParams(params);
                // tracker() may return null here with no check; a null id then makes
                // endFirstScreen skip its work.
                firstScreenState.setFirstScreenEventId(trackEvent.tracker());
            }
        }
    }

    /**
     * Both an open id and the enabled flag must be present; if either is missing the call does
     * nothing at all, so a repeated call is harmless.
     */
    public final void endFirstScreen(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        TraceState traceState = states.get(type);
        // A missing map entry counts as false, so unknown types skip the block.
        if (traceState != null ? traceState.getFirstScreenEventId() != null : false) {
            TraceState enabledState = states.get(type);
            // If the flag was turned off between begin and end, the span stays open and its id
            // remains stored.
            if (enabledState != null && enabledState.isFirstScreenEnabled()) {
                ErrorReporter.logTagged(TAG, "onFirstScreenEnd " + type);
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE_END);
                TraceState eventState = states.get(type);
                // Sends the id saved by beginFirstScreen so the backend pairs this end with that
                // begin.
                trackEvent.setEventId(eventState != null ? eventState.getFirstScreenEventId() : null);
                ApmEventParams params = new ApmEventParams();
                params.setEventName("android_lanbevio_" + type + "_FirstScreen");
                HashMap<String, String> hashMap = new HashMap<>();
                TraceState currentState = states.get(type);
                String currentSearchId;
                if (currentState == null || (currentSearchId = currentState.getSearchId()) == null) {
                    currentSearchId = "";
                }
                hashMap.put("searchId", currentSearchId);
                params.setExtra(hashMap);
                trackEvent.setParams(params);
                trackEvent.tracker();
                // Clearing the id makes a second endFirstScreen call a no-op for this trace.
                TraceState resetIdState = states.get(type);
                if (resetIdState != null) {
                    resetIdState.setFirstScreenEventId(null);
                }
                // Turning the flag off means the next startFetchData opens no FirstScreen span
                // until a caller enables it again.
                TraceState resetEnabledState = states.get(type);
                if (resetEnabledState != null) {
                    resetEnabledState.setFirstScreenEnabled(false);
                }
            }
        }
    }
}
