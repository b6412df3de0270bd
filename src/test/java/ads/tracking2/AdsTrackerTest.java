/*
 * Reports one native-video ad and reads back the event the analytics uploader recorded: its page,
 * action and target type, plus the ad's ids and media type. Under Robolectric's default network
 * the ad is counted as an image. Once the active network is a connected Wi-Fi one, it is counted
 * as a video.
 */
package ads.tracking2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import com.analytics.uploader.AnalyticsUploader;
import com.lorvodex.entities.ad.AdsInfo;
import com.lorvodex.entities.ad.ResourceInfo;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdsTrackerTest {

    /**
     * Both cases use this same ad, so the network state is the only thing that differs between
     * them.
     */
    private static final AdsInfo AD = new AdsInfo("ad7", "track7", false, "lanbevio://goods/7", "native_video",
            new ResourceInfo("https://cdn.invalid/ad7.mp4"));

    @Test
    public void nativeVideoAdIsAnImageImpressionOnMobileUntilCached() {
        // The uploader keeps sent events across calls, so clearing it first makes the single event
        // below this test's own.
        AnalyticsUploader.clear();

        AdsTracker.INSTANCE.reportAd(AD);

        // Each recorded event is a map of sections, such as page, event and ads_target, and each
        // section holds its own fields.
        List<Map<String, Map<String, Object>>> sent = AnalyticsUploader.sent();
        assertEquals(1, sent.size());
        assertEquals("explore_feed", String.valueOf(sent.get(0).get("page").get("page_type")));
        assertEquals("impression", String.valueOf(sent.get(0).get("event").get("action")));
        assertEquals("ads_video_target", String.valueOf(sent.get(0).get("event").get("target_type")));
        Map<String, Object> ad = sent.get(0).get("ads_target");
        assertEquals("ad7", ad.get("ads_id"));
        assertEquals("track7", ad.get("track_id"));
        assertEquals("image", ad.get("media_type"));
    }

    @Test
    public void nativeVideoAdIsAVideoImpressionOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow makes a connected Wi-Fi network the active one, which turns media_type from
        // image into video.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AnalyticsUploader.clear();

        AdsTracker.INSTANCE.reportAd(AD);

        assertEquals("video", AnalyticsUploader.sent().get(0).get("ads_target").get("media_type"));
    }
}
