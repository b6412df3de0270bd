/*
 * Reports gift resource download and unzip events. Each public method picks an event name and
 * delegates to trackGiftEvent. That method builds a map from the resource id, a download type
 * derived from isRetry, and any non-empty error strings, then sends it through ApmTracker with
 * cost time 0. The $default helper turns omitted error arguments into empty strings, which
 * buildGiftParams then leaves out of the map.
 */
package alpha.apm.track;

import alpha.gift.dispatch.ResDownloadBean;
import java.util.HashMap;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GiftResourceTracker implements GiftResourceTrackable {
    public static final GiftResourceTracker INSTANCE = new GiftResourceTracker();

    /**
     * Each error entry is added only when its string is non-empty, so an empty string leaves the
     * key out. A null string would throw on length(). Example: giftError "timeout" with unzipError
     * "" yields gift_id, gift_download_type and gift_error_info only.
     */
    public final HashMap<String, String> buildGiftParams(String downloadType, ResDownloadBean resInfo, String giftError, String unzipError) {
        String unzipErrorInfo = unzipError;
        Pair<String, String> giftIdPair = TuplesKt.to("gift_id", String.valueOf(resInfo.getResId()));
        Pair<String, String> downloadTypePair = TuplesKt.to("gift_download_type", downloadType);
        boolean hasUnzipError = true;
        boolean hasGiftError = false;
        HashMap<String, String> params = MapsKt.hashMapOf(giftIdPair, downloadTypePair);
        if (giftError.length() > 0) {
            hasGiftError = true;
        }
        if (hasGiftError) {
            params.put("gift_error_info", giftError);
        }
        if (unzipErrorInfo.length() <= 0) {
            hasUnzipError = false;
        }
        if (hasUnzipError) {
            params.put("unzip_error_info", unzipErrorInfo);
        }
        return params;
    }

    public final void trackGiftEvent(ResDownloadBean resInfo, String eventName, String giftError, String unzipError, boolean isRetry) {
        // When isRetry is true the download type is "tap_retry_gift"; otherwise it is
        // "preload_gift".
        HashMap<String, String> giftParams = buildGiftParams(isRetry ? "tap_retry_gift" : "preload_gift", resInfo, giftError, unzipError);
        ApmTracker.INSTANCE.trackCustomEvent(eventName, giftParams, 0);
    }

    public void trackGiftDownloadFailed(ResDownloadBean resInfo, String errorMsg, boolean isRetry) {
        Intrinsics.checkParameterIsNotNull(resInfo, "resInfo");
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMSg");
        // Mask 8 replaces only the unzip error with an empty string. errorMsg is kept as the gift
        // error, so only gift_error_info is added.
        trackGiftEvent$default(this, resInfo, "gift_download_failed", errorMsg, null, isRetry, 8, null);
    }

    public void trackGiftDownloadStart(ResDownloadBean resInfo, boolean isRetry) {
        Intrinsics.checkParameterIsNotNull(resInfo, "resInfo");
        // Mask 12 (4+8) replaces both error strings with empty ones, so the null arguments are
        // never read and no error keys are added.
        trackGiftEvent$default(this, resInfo, "gift_download_start", null, null, isRetry, 12, null);
    }

    public void trackGiftUnzipFailed(ResDownloadBean resInfo, String errorMsg, boolean isRetry) {
        Intrinsics.checkParameterIsNotNull(resInfo, "resInfo");
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMSg");
        // Calls trackGiftEvent directly with an empty gift error, so only unzip_error_info appears
        // among the error keys.
        trackGiftEvent(resInfo, "gift_unzip_failed", "", errorMsg, isRetry);
    }

    /**
     * Bit 4 selects an empty gift error and bit 8 selects an empty unzip error. Other bits and the
     * handler are ignored.
     */
    public static void trackGiftEvent$default(GiftResourceTracker giftResourceTracker, ResDownloadBean resInfo, String eventName, String giftError, String unzipError, boolean isRetry, int mask, Object handler) {
        String giftErrorInfo = (mask & 4) != 0 ? "" : giftError;
        if ((mask & 8) != 0) {
            unzipError = "";
        }
        giftResourceTracker.trackGiftEvent(resInfo, eventName, giftErrorInfo, unzipError, isRetry);
    }

    public void trackGiftDownloadSuccess(ResDownloadBean resInfo, boolean isRetry) {
        Intrinsics.checkParameterIsNotNull(resInfo, "resInfo");
        trackGiftEvent$default(this, resInfo, "gift_download_success", null, null, isRetry, 12, null);
    }

    public void trackGiftUnzipSuccess(ResDownloadBean resInfo, boolean isRetry) {
        Intrinsics.checkParameterIsNotNull(resInfo, "resInfo");
        trackGiftEvent$default(this, resInfo, "gift_unzip_success", null, null, isRetry, 12, null);
    }
}
