/*
 * Sends one download-failed event and one download-started event for the same gift resource. It
 * checks that the uploader recorded both in that order, as APM custom events carrying the gift id,
 * the download type and, only for the failure, the error text.
 */
package alpha.apm.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import alpha.gift.dispatch.ResDownloadBean;

import com.analytics.uploader.AnalyticsUploader;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A gift resource that fails to download on a retry is reported as an APM custom event. */
@RunWith(RobolectricTestRunner.class)
public class GiftResourceTrackerTest {

    @Test
    public void failedRetryDownloadIsReportedWithItsError() {
        AnalyticsUploader.clear();
        ResDownloadBean res = new ResDownloadBean(42L, 1, "https://res.invalid/42.zip", "md5", new File("42.zip"));

        // true marks a retry and shows as tap_retry_gift, while false on the start call below
        // shows as preload_gift.
        GiftResourceTracker.INSTANCE.trackGiftDownloadFailed(res, "timeout", true);
        GiftResourceTracker.INSTANCE.trackGiftDownloadStart(res, false);

        List<Map<String, Map<String, Object>>> sent = AnalyticsUploader.sent();
        assertEquals(2, sent.size());
        assertEquals("CUSTOM_EVENT_TRACE", sent.get(0).get("apm").get("type"));
        assertEquals("gift_download_failed", sent.get(0).get("apm").get("name"));
        Map<String, Object> failed = sent.get(0).get("params");
        // The numeric id 42L is sent as the string 42.
        assertEquals("42", failed.get("gift_id"));
        assertEquals("tap_retry_gift", failed.get("gift_download_type"));
        assertEquals("timeout", failed.get("gift_error_info"));
        Map<String, Object> started = sent.get(1).get("params");
        assertEquals("preload_gift", started.get("gift_download_type"));
        // A start event carries no error keys at all, not even empty ones.
        assertFalse(started.containsKey("gift_error_info"));
        assertFalse(started.containsKey("unzip_error_info"));
    }
}
