/*
 * Records labelled timestamps from SystemClock.elapsedRealtime and reports the gaps between them
 * as one APM custom trace event. startSession clears the shared lists and records the first mark,
 * and addSplit appends later marks only once a session exists. reportTimings turns the marks into
 * a map, sends it, clears the lists and logs the map. All state is static, so every caller shares
 * one session.
 */
package ad.splash.util;

import android.os.SystemClock;

import app.ad.log.AppLogger;
import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import app.core.apm.track.TrackEvent.ApmEventParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StartupTimer {
    public static final StartupTimer INSTANCE = new StartupTimer();
    /**
     * splitTimes and splitLabels are parallel lists: index i of each describes the same mark.
     */
    public static ArrayList<Long> splitTimes = new ArrayList<>();
    public static ArrayList<String> splitLabels = new ArrayList<>();
    /**
     * Only the value 1 reports "hot"; any other value, including the default 0, reports "cold".
     */
    public static int startMode;

    public final void setStartMode(int mode) {
        startMode = mode;
    }

    public final void startSession() {
        clearSplits();
        splitTimes.add(Long.valueOf(SystemClock.elapsedRealtime()));
        splitLabels.add("session_start");
    }

    public final void addSplit(@NotNull String splitLabel) {
        Intrinsics.checkParameterIsNotNull(splitLabel, "splitLabel");
        // Without a prior startSession both lists are empty, so the split is dropped rather than
        // starting a session.
        if (!splitTimes.isEmpty() || !splitLabels.isEmpty()) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            splitTimes.add(Long.valueOf(elapsedRealtime));
            splitLabels.add(splitLabel);
        }
    }

    public final void clearSplits() {
        splitTimes.clear();
        splitLabels.clear();
    }

    public final void reportTimings() {
        String startModeName = "cold";
        if (!splitTimes.isEmpty() && !splitLabels.isEmpty()) {
            ArrayList arrayList = splitTimes;
            boolean isHot = true;
            Object firstSplit = arrayList.get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstSplit, "mSplits[0]");
            long longValue = ((Number) firstSplit).longValue();
            long splitTime = longValue;
            Map hashMap = new HashMap();
            int size = splitTimes.size();
            // Each gap is stored under the label of the earlier mark. Marks at 100
            // (session_start), 250 (ad_loaded) and 400 (shown) give session_start=150 and
            // ad_loaded=150, and the last label gets no entry. A repeated label overwrites its
            // earlier gap.
            for (int i = 1; i < size; i++) {
                splitTime = ((Number) splitTimes.get(i)).longValue();
                hashMap.put((String) splitLabels.get(i - 1), Long.valueOf(splitTime - ((Number) splitTimes.get(i - 1)).longValue()));
            }
            // With a single mark the loop never runs, so splitTime still equals the first mark and
            // total is 0.
            hashMap.put("total", Long.valueOf(splitTime - longValue));
            if (startMode != 1) {
                isHot = false;
            }
            if (isHot) {
                startModeName = "hot";
            }
            hashMap.put("start_mode", startModeName);
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            ApmEventParams apmEventParams = new ApmEventParams();
            apmEventParams.setEventName("android_advert_splash_timing");
            apmEventParams.setProperties((Map<String, ? extends Object>) hashMap);
            trackEvent.setApmParams(apmEventParams);
            trackEvent.send();
            // The lists are cleared once the event is sent, so a second report without a new
            // session sends nothing.
            clearSplits();
            StringBuilder sb = new StringBuilder();
            sb.append("timing = ");
            sb.append(hashMap);
            AppLogger.debug(sb.toString());
        }
    }
}
