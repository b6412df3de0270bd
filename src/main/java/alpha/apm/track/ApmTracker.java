/*
 * Central path that every tracker in this package forwards to. It logs an event's name, parameters
 * and cost time under the "alpha_apm" tag, then wraps them in a TrackEvent of type
 * CUSTOM_EVENT_TRACE and calls track(). The $default helper fills in omitted arguments and then
 * delegates to the full method.
 */
package alpha.apm.track;

import app.alpha.utils.AlphaLogger;
import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import java.util.HashMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApmTracker {
    public static final ApmTracker INSTANCE = new ApmTracker();

    /**
     * Bit 2 of mask replaces the params with a new empty map, and bit 4 replaces the cost time
     * with 0. Callers in this package pass mask 4, so their own map is kept and the cost becomes
     * 0. The handler is not read.
     */
    public static void trackCustomEvent$default(ApmTracker apmTracker, String customName, HashMap hashMap, long costTime, int mask, Object handler) {
        if ((mask & 2) != 0) {
            hashMap = new HashMap();
        }
        if ((mask & 4) != 0) {
            costTime = 0L;
        }
        apmTracker.trackCustomEvent(customName, hashMap, costTime);
    }

    public final void trackCustomEvent(String customName, HashMap<String, String> params, long costTime) {
        Intrinsics.checkParameterIsNotNull(customName, "customName");
        Intrinsics.checkParameterIsNotNull(params, "params");
        AlphaLogger alphaLogger = AlphaLogger.INSTANCE;
        StringBuilder builder = new StringBuilder();
        builder.append("customName: ");
        builder.append(customName);
        builder.append(" \n  params: ");
        builder.append(params);
        builder.append(" \n cosTime: ");
        builder.append(costTime);
        // The log line is written before the event is built, so it still appears if building or
        // sending the event fails afterward.
        alphaLogger.info("alpha_apm", null, builder.toString());
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE);
        TrackEvent.ApmEventParams apmEventParams = new TrackEvent.ApmEventParams();
        apmEventParams.setCustomName(customName);
        apmEventParams.setCostTime(costTime);
        apmEventParams.setParams(MapsKt.toMap(params));
        trackEvent.setEventParams(apmEventParams);
        trackEvent.track();
    }
}
