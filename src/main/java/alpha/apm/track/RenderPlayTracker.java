/*
 * Reports the start, success and failure of render playback for gifts or lotteries. Each public
 * method delegates to trackRenderEvent. That method chooses a render type and play id from isGift
 * and builds a map in which optional fields appear only when present. It sends the map through
 * ApmTracker with cost time 0.
 */
package alpha.apm.track;

import java.util.HashMap;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RenderPlayTracker {
    public static final RenderPlayTracker INSTANCE = new RenderPlayTracker();

    /**
     * Bit 4 nulls playId, bit 8 nulls errorCode and bit 16 turns error into an empty string. The
     * handler is not read.
     */
    public static void trackRenderEvent$default(RenderPlayTracker renderPlayTracker, boolean isGift, String eventName, String playId, Integer errorCode, String error, int mask, Object handler) {
        if ((mask & 4) != 0) {
            playId = null;
        }
        if ((mask & 8) != 0) {
            errorCode = null;
        }
        if ((mask & 16) != 0) {
            error = "";
        }
        renderPlayTracker.trackRenderEvent(isGift, eventName, playId, errorCode, error);
    }

    /**
     * playId and errorCode are added only when non-null, and error only when non-empty. A null
     * error would throw on length().
     */
    public final HashMap<String, String> buildRenderParams(String renderType, String playId, Integer errorCode, String error) {
        Pair<String, String> renderTypePair = TuplesKt.to("render_play_type", renderType);
        boolean hasError = true;
        HashMap<String, String> params = MapsKt.hashMapOf(renderTypePair);
        if (playId != null) {
            params.put("render_play_id", playId);
        }
        if (errorCode != null) {
            params.put("render_play_error_code", String.valueOf(errorCode.intValue()));
        }
        if (error.length() <= 0) {
            hasError = false;
        }
        if (hasError) {
            params.put("render_play_error", error);
        }
        return params;
    }

    public final void trackRenderEvent(boolean isGift, String eventName, String playId, Integer errorCode, String error) {
        // For lotteries the caller's playId is ignored and "-1111" is sent instead, so
        // render_play_id is always present for them.
        HashMap<String, String> renderParams = buildRenderParams(isGift ? "render_gift_type" : "render_lottery_type", isGift ? playId : "-1111", errorCode, error);
        ApmTracker.INSTANCE.trackCustomEvent(eventName, renderParams, 0);
    }

    public final void trackRenderPlayStart(boolean isGift, String playId) {
        // Mask 24 (8+16) clears the error code and error text but keeps the caller's playId.
        trackRenderEvent$default(this, isGift, "render_play_start", playId, null, null, 24, null);
    }

    public final void trackRenderPlayFailed(boolean isGift, String playId, int errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMSg");
        // The error code is boxed so buildRenderParams sees it as non-null and adds
        // render_play_error_code.
        trackRenderEvent(isGift, "render_play_failed", playId, Integer.valueOf(errorCode), errorMsg);
    }

    public final void trackRenderPlaySuccess(boolean isGift, String playId) {
        trackRenderEvent$default(this, isGift, "render_play_success", playId, null, null, 24, null);
    }
}
