/*
 * Starts two loadAdResource calls for the same ad back to back, without waiting between them. Each
 * callback records its success flag and message in a synchronized list and counts down a shared
 * latch. The test waits up to 20 seconds for both callbacks, then checks that both succeeded and
 * that the ad reports ready.
 */
package app.splash.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorvodex.advert.intersitial.bean.SplashAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.splash.ad.InterstitialController;
import kotlin.Unit;
import stubs.server.ApiServerRule;

/**
 * The start's splash refresh and the debug preview can download one ad's file at once: both
 * downloads succeed and the file is in place.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashResourcesImplTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void twoDownloadsOfOneFileAtOnceBothSucceed() throws Exception {
        // An 8,000,000-byte body keeps each download busy for a while, so the two calls overlap.
        server.store().files.put("d1", new byte[8_000_000]);
        // The ad is parsed from JSON whose resource_url points at the stub server's file d1.
        SplashAd ad = new Gson().fromJson("{\"id\":\"d1\",\"ads_id\":\"d1\",\"resource_type\":1,\"resource_url\":\""
                + server.url() + "ads/files/d1\"}", SplashAd.class);
        // Callbacks may arrive on different threads, so the list is synchronized.
        List<String> results = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(2);
        for (int i = 0; i < 2; i++) {
            InterstitialController.INSTANCE.getResource().loadAdResource(ad, it -> {
                results.add(it.isSuccess() + " " + it.getMessage());
                done.countDown();
                // The callback is a Kotlin function value, so it must return Unit.
                return Unit.INSTANCE;
            });
        }

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(List.of("true success", "true success"), results);
        assertTrue(InterstitialController.INSTANCE.getResource().isAdReady(ad));
    }
}
