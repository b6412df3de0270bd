/*
 * Reports streamer-side metrics through BaseApmTrack, so each event also carries "pack_type". Link
 * delay uses shared static state. markLinkStart records a room id, link id, link index and start
 * time. trackLinkDelay reports the elapsed time only when its arguments match that record, and
 * clears the start time either way. Audience count and start-API success are one-off reports that
 * need no prior call.
 */
package alpha.apm.track;

import android.os.SystemClock;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PusherTracker extends BaseApmTrack {
    public static final PusherTracker INSTANCE = new PusherTracker();
    /**
     * These initial values match no real link until markLinkStart runs. A linkStartTime of 0 means
     * no link is pending.
     */
    public static String currentLinkId = "";
    public static int currentLinkIndex = -1;
    public static String currentRoomId = "";
    public static long linkStartTime;

    public final void markLinkStart(String roomId, String linkId, int linkIndex) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        currentRoomId = roomId;
        currentLinkId = linkId;
        currentLinkIndex = linkIndex;
        linkStartTime = SystemClock.elapsedRealtime();
    }

    public final void trackAudienceCount(String roomId, int audienceCount) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        HashMap hashMap = new HashMap();
        hashMap.put("room_id", roomId);
        hashMap.put("audience_count", String.valueOf(audienceCount));
        executeApmTrack$default(this, "alpha_pusher_audience_count", hashMap, 0, 4, null);
    }

    public final void trackLinkDelay(String roomId, String linkId, int linkIndex) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        // Example: markLinkStart("r1", "l1", 2) at 5000 ms followed by trackLinkDelay("r1", "l1",
        // 2) at 5300 ms reports 300. A different index, link or room reports nothing.
        if (Intrinsics.areEqual(roomId, currentRoomId) && Intrinsics.areEqual(linkId, currentLinkId) && linkIndex == currentLinkIndex && linkStartTime != 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("room_id", roomId);
            hashMap.put("link_id", linkId);
            executeApmTrack("alpha_link_delay", hashMap, SystemClock.elapsedRealtime() - linkStartTime);
        }
        // The start time is reset even when nothing matched, so a later call cannot pair with an
        // old start.
        linkStartTime = 0;
    }

    public final void trackStartApiSuccess(String roomId, boolean isRecovery, long costTime) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        HashMap hashMap = new HashMap();
        hashMap.put("room_id", roomId);
        hashMap.put("is_recovery", isRecovery ? "1" : "0");
        executeApmTrack("alpha_pusher_start_api_succ", hashMap, costTime);
    }
}
