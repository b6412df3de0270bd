/*
 * Starts the interstitial screen with a SplashAd from JSON passed as the ad extra, and polls the
 * main looper until the screen reaches its state. The first test writes the ad's resource file
 * where the screen looks for downloads, then checks the views, the two monitor reports that reach
 * the server after a tap, and the close on skip. The second test leaves the file out and expects
 * the screen to finish on its own. The third test calls the screenshot manager's notify method
 * directly and counts the tracked events for the ad.
 */
package com.lorvodex.advert.intersitial.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.analytics.uploader.AnalyticsUploader;
import com.google.gson.Gson;
import com.lorvodex.ads.R;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.widgets.XYImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Map;

import app.modules.capture.screenshot.listener.ScreenshotManager;
import app.util.io.HashUtil;
import stubs.server.ApiServerRule;

/**
 * The interstitial screen shows one downloaded image ad with its skip and detail buttons, reports a
 * tap on the ad to the ad monitor (the server) and closes when skipped; without the ad's resource
 * it closes at once. A screenshot is tracked once, also after a pause and resume.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void showsTheAdAndClosesWhenSkipped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Skip, report and detail button are all turned on, with the button text Open now.
        SplashAd ad = new Gson().fromJson("{\"id\":\"ad1\",\"ads_id\":\"ad1\",\"name\":\"Spring sale\","
                + "\"resource_url\":\"https://ads.example/spring.png\",\"resource_type\":1,\"duration\":3,"
                + "\"skip_visible\":true,\"report_enabled\":true,\"show_button\":true,\"button_text\":\"Open now\"}", SplashAd.class);
        File dir = new File(app.getFilesDir(), "splashAds");
        dir.mkdirs();
        // The screen finds a downloaded resource in filesDir/splashAds under the MD5 of its URL;
        // here only the file's presence is needed.
        Files.write(new File(dir, HashUtil.md5(ad.getResourceUrl())).toPath(), new byte[] {1, 2, 3});

        InterstitialAdsActivity activity = Robolectric.buildActivity(InterstitialAdsActivity.class,
                new Intent(app, InterstitialAdsActivity.class).putExtra("ad", ad)).setup().get();
        ViewGroup container = activity.findViewById(R.id.ads_container);
        // Polls up to 100 × 50 ms = 5 s until the image view takes the container's first slot.
        for (int i = 0; i < 100 && !(container.getChildAt(0) instanceof XYImageView); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(container.getChildAt(0) instanceof XYImageView);
        // A controller on the image view means an image request was attached to it.
        assertNotNull(((XYImageView) container.getChildAt(0)).getController());
        assertEquals("Open now", ((TextView) activity.findViewById(R.id.detail_text)).getText().toString());
        View skip = activity.findViewById(R.id.skip_layout);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertFalse(activity.isFinishing());

        container.performClick();
        // The click report, then the report of its sending's state.
        for (int i = 0; i < 100 && server.store().monitorReports.size() < 2; i++) {
            // Waits up to 5 s without idling the looper until at least two reports reach the
            // server.
            Thread.sleep(50);
        }
        assertEquals("v1/third/collect", server.store().monitorReports.get(0).get("path").getAsString());
        assertEquals("click", server.store().monitorReports.get(0).getAsJsonObject("body").get("action").getAsString());
        assertEquals("v1/stateReport", server.store().monitorReports.get(1).get("path").getAsString());

        skip.performClick();
        // Idling the looper lets the skip click's work run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesAtOnceWhenTheAdResourceIsMissing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is written for this URL, so the screen finds no resource.
        SplashAd ad = new Gson().fromJson("{\"id\":\"ad2\",\"ads_id\":\"ad2\","
                + "\"resource_url\":\"https://ads.example/not-downloaded.png\",\"resource_type\":1}", SplashAd.class);

        InterstitialAdsActivity activity = Robolectric.buildActivity(InterstitialAdsActivity.class,
                new Intent(app, InterstitialAdsActivity.class).putExtra("ad", ad)).setup().get();
        // Polls up to 5 s until the screen finishes on its own.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScreenshotAfterPauseAndResumeIsTrackedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashAd ad = new Gson().fromJson("{\"id\":\"ad3\",\"ads_id\":\"ad3\","
                + "\"resource_url\":\"https://ads.example/ad3.png\",\"resource_type\":1}", SplashAd.class);
        Robolectric.buildActivity(InterstitialAdsActivity.class,
                new Intent(app, InterstitialAdsActivity.class).putExtra("ad", ad)).setup().pause().resume();
        // Cleared after the lifecycle calls, so only events from the screenshot are counted.
        AnalyticsUploader.clear();

        // notifyScreenshot is not accessible from here, so reflection with setAccessible calls it
        // on the singleton.
        Method screenshot = ScreenshotManager.class.getDeclaredMethod("notifyScreenshot", Uri.class, String.class);
        screenshot.setAccessible(true);
        screenshot.invoke(ScreenshotManager.INSTANCE, Uri.EMPTY, "/Pictures/Screenshots/1.png");

        int tracked = 0;
        for (Map<String, Map<String, Object>> event : AnalyticsUploader.sent()) {
            Map<String, Object> page = event.get("page");
            // Counts only take_screenshot events whose page instance_id is this ad's id, ad3.
            if (page != null && "ad3".equals(page.get("instance_id")) && "take_screenshot".equals(String.valueOf(event.get("event").get("action")))) {
                tracked++;
            }
        }
        assertEquals(1, tracked);
    }
}
