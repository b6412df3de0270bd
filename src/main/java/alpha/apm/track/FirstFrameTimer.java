/*
 * Measures player first-frame latency and holds PageTimer instances for several live pages.
 * markFirstFrameStart stores an elapsed-realtime timestamp in static state.
 * trackFirstFrameDuration later reports the difference along with room, streamer, SDK and user
 * details, then resets the timestamp to 0 so each start yields at most one report. The getters
 * just return the static timers.
 */
package alpha.apm.track;

import android.os.SystemClock;
import account.AccountManager;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class FirstFrameTimer {
    public static final FirstFrameTimer INSTANCE = new FirstFrameTimer();
    public static final PageTimer audienceEndPageStartTime = new PageTimer("alpha_audience_end_page_start_time");
    public static final PageTimer audiencePageStartTime = new PageTimer("alpha_audience_page_start_time");

    public static final PageTimer telrorioBeforeLivePageStartTime = new PageTimer("alpha_telrorio_before_live_page_start_time");

    public static final PageTimer telrorioEndPageStartTime = new PageTimer("alpha_telrorio_end_page_start_time");
    /**
     * A value of 0 means no measurement is pending. Because the field is static, every caller
     * shares the same pending start.
     */
    public static long firstFrameStartTime;

    public final void trackFirstFrameDuration(String telrorioId, String roomId, String sdkVersion, int model, boolean useDns) {
        Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(sdkVersion, "sdkVersion");
        // Nothing is sent if markFirstFrameStart was never called or a report already used its
        // timestamp. Example: a start at 10000 ms and a call at 10850 ms report a cost of 850.
        if (firstFrameStartTime != 0) {
            // elapsedRealtime counts from boot and is not affected by wall-clock changes, so the
            // difference stays consistent.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long startTime = firstFrameStartTime;
            HashMap hashMap = new HashMap();
            hashMap.put("sdk_version", sdkVersion);
            hashMap.put("model", String.valueOf(model));
            hashMap.put("room_id", roomId);
            hashMap.put("telrorio_id", telrorioId);
            hashMap.put("user_id", AccountManager.getUserInfo().getUserid());
            hashMap.put("room_id", roomId);
            hashMap.put("use_dns", useDns ? "1" : "0");
            ApmTracker.INSTANCE.trackCustomEvent("alpha_player_first_frame_duration_v2", hashMap, elapsedRealtime - startTime);
            // The reset only happens after a report is sent, which keeps a later call from reusing
            // the same start time.
            firstFrameStartTime = 0;
        }
    }

    public final void markFirstFrameStart() {
        firstFrameStartTime = SystemClock.elapsedRealtime();
    }

    public final PageTimer getAudienceEndPageStartTime() {
        return audienceEndPageStartTime;
    }

    public final PageTimer getAudiencePageStartTime() {
        return audiencePageStartTime;
    }

    public final PageTimer getTelrorioBeforeLivePageStartTime() {
        return telrorioBeforeLivePageStartTime;
    }

    public final PageTimer getTelrorioEndPageStartTime() {
        return telrorioEndPageStartTime;
    }

    public final PageTimer getTelrorioPageStartTime() {
        return telrorioPageStartTime;
    }

    public final PageTimer getSquarePageStartTime() {
        return squarePageStartTime;
    }

    public static final PageTimer telrorioPageStartTime = new PageTimer("alpha_telrorio_page_start_time");
    public static final PageTimer squarePageStartTime = new PageTimer("alpha_square_page_start_time");
}
