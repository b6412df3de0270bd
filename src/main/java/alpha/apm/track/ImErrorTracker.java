/*
 * Reports IM-related failures. Comment lag and lottery errors carry only the room id. IM errors
 * add the error code, the IM SDK version from TIMManager, a streamer flag and the current user id.
 * Every event goes through ApmTracker's $default helper with mask 4, so the cost time is always 0.
 */
package alpha.apm.track;

import account.AccountManager;
import com.tencent.imsdk.TIMManager;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ImErrorTracker {
    public static final ImErrorTracker INSTANCE = new ImErrorTracker();

    public final void trackCommentLag(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        HashMap hashMap = new HashMap();
        hashMap.put("room_id", roomId);
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_im_comment_lag", hashMap, 0, 4, null);
    }

    public final void trackImError(int errorCode, boolean isTelrorio) {
        HashMap hashMap = new HashMap();
        hashMap.put("im_error", String.valueOf(errorCode));
        TIMManager instance = TIMManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "TIMManager.getInstance()");
        // The version is read from the TIMManager singleton on every call. The instance and the
        // version must both be non-null, or a check throws before anything is tracked.
        String version = instance.getVersion();
        Intrinsics.checkExpressionValueIsNotNull(version, "TIMManager.getInstance().version");
        hashMap.put("sdk_version", version);
        hashMap.put("is_telrorio", isTelrorio ? "0" : "1");
        hashMap.put("user_id", AccountManager.getUserInfo().getUserid());
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_im_error", hashMap, 0, 4, null);
    }

    public final void trackLotteryError(String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        HashMap hashMap = new HashMap();
        hashMap.put("room_id", roomId);
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_im_lottery_error", hashMap, 0, 4, null);
    }
}
