/*
 * Reports audience-side player milestones, each keyed by room id: join results, join operations,
 * first frame received and successful join API calls. Every event passes through BaseApmTrack,
 * which adds the device "pack_type" before forwarding to ApmTracker. Only the join API event
 * carries a caller-supplied cost time; the others use the mask-4 path, which sets it to 0.
 */
package alpha.apm.track;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerTracker extends BaseApmTrack {
    public static final PlayerTracker INSTANCE = new PlayerTracker();

    /**
     * All five strings must be non-null and are stored unchanged. resultCode is sent under the key
     * "result".
     */
    public final void trackPlayerJoinResult(String roomId, String liveStatus, String msg, String resultCode, String success) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(liveStatus, "liveStatus");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(resultCode, "resultCode");
        Intrinsics.checkParameterIsNotNull(success, "success");
        HashMap hashMap = new HashMap();
        hashMap.put("room_id", roomId);
        hashMap.put("live_status", liveStatus);
        hashMap.put("result", resultCode);
        hashMap.put("msg", msg);
        hashMap.put("success", success);
        // Mask 4 with a null handler makes the base helper track with cost time 0 instead of
        // throwing.
        executeApmTrack$default(this, "alpha_player_join_result", hashMap, 0, 4, null);
    }

    public final void trackRoomJoinOperate(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        HashMap hashMap = new HashMap();
        hashMap.put("room_id", roomId);
        executeApmTrack$default(this, "alpha_audience_join_room_operate", hashMap, 0, 4, null);
    }

    public final void trackFirstFrameReceived(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        HashMap hashMap = new HashMap();
        hashMap.put("room_id", roomId);
        executeApmTrack$default(this, "alpha_player_rcv_first_frame", hashMap, 0, 4, null);
    }

    public final void trackPlayerJoinApiSuccess(String roomId, long costTime) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        HashMap hashMap = new HashMap();
        hashMap.put("room_id", roomId);
        // Calls executeApmTrack directly so the caller's costTime is reported rather than replaced
        // with 0.
        executeApmTrack("alpha_player_join_api_succ_v1", hashMap, costTime);
    }
}
