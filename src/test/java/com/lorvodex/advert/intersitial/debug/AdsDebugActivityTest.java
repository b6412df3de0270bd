/*
 * Checks the ads debug screen against the rule's server and the splash config repository's local
 * source. One path opens the screen with an "id" extra and polls until it finishes; after that,
 * the recorded start intent or the latest toast shows what the preview decided. The other path
 * writes a config into the local source, waits for the list to get a row, and clicks it. Both
 * paths read the opened ad back from the started intent's "ad" parcelable.
 */
package com.lorvodex.advert.intersitial.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.ads.R;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.ui.InterstitialAdsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import splash.config.SplashConfigRepository;
import splash.model.SplashAdsConfig;
import stubs.server.ApiServer;
import stubs.server.ApiServerRule;

/**
 * The ads debug screen lists the ads of the stored splash config; tapping one opens it in the
 * interstitial screen. Its preview of an ad id asks the server: a stored ad opens, an unknown one
 * is said to be missing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsDebugActivityTest {
    /**
     * JUnit builds the class anew for each test, so each test gets its own rule instance; store()
     * is the server data that the app's requests read and write.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void previewsAStoredAdAndSaysWhenAnIdIsUnknown() throws Exception {
        // Stores the resource bytes under id p1, then an ad whose resource_url points at that file
        // on the server, with a show window from 0 to the given end time, so a preview of p1 can
        // find it.
        server.store().files.put("p1", new byte[] {1, 2, 3});
        server.store().splashAd("preview", 0, 4102444800000L, ApiServer.o("id", "p1", "ads_id", "p1", "resource_url", server.url() + "ads/files/p1", "resource_type", 1));

        AdsDebugActivity stored = preview("p1");
        // The preview does not show the ad itself; it starts the interstitial screen.
        // getNextStartedActivity pops that recorded start, or gives null when nothing was started.
        Intent opened = shadowOf(stored).getNextStartedActivity();
        assertEquals(InterstitialAdsActivity.class.getName(), opened.getComponent().getClassName());
        // The extras bundle needs SplashAd's class loader to rebuild the parcelable ad when it is
        // read.
        opened.setExtrasClassLoader(SplashAd.class.getClassLoader());
        assertEquals("p1", ((SplashAd) opened.getParcelableExtra("ad")).getId());

        // The server holds no ad p9, so no screen starts and the not-exist string is toasted
        // instead.
        AdsDebugActivity unknown = preview("p9");
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertEquals(unknown.getString(R.string.ads_debug_not_exist), ShadowToast.getTextOfLatestToast());
    }

    /** The debug screen opened with an ad id, once it has closed. */
    private static AdsDebugActivity preview(String id) throws InterruptedException {
        // setup() runs the screen through create and resume, but the server's answer does not
        // arrive within it. The loop idles the main looper every 50 ms, for up to 100 turns (about
        // 5 s), until the activity finishes; the caller then inspects what it left behind.
        AdsDebugActivity activity = Robolectric.buildActivity(AdsDebugActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdsDebugActivity.class).putExtra("id", id)).setup().get();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void listsStoredAdsAndOpensOne() throws Exception {
        // Writes a one-group config straight into the repository's local source: group g1 queues
        // ad1 and holds its data, so the list has exactly one ad to show.
        SplashConfigRepository.companion.getInstance().localSource.applyConfig(new Gson().fromJson("{\"ads_groups\":[{\"id\":\"g1\",\"start_time\":0,"
                + "\"end_time\":4102444800000,\"show_queue\":[\"ad1\"],\"ads\":[{\"id\":\"ad1\",\"ads_id\":\"ad1\","
                + "\"name\":\"Spring sale\",\"resource_url\":\"https://ads.example/spring.png\",\"resource_type\":1}]}]}", SplashAdsConfig.class));

        AdsDebugActivity activity = Robolectric.buildActivity(AdsDebugActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.adsList);
        // Rows exist only once the adapter has the ad and the list has been laid out. Each turn
        // therefore idles the looper, measures with spec 0 (unspecified mode, no size) and lays
        // the list out at 1080 by 1920, for up to 100 turns.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }

        assertEquals(1, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.adsName);
        // The row puts the screen's label text in front of the ad's name.
        assertEquals("广告名称： Spring sale", name.getText().toString());

        // Clicking the row opens the same interstitial screen as the preview, carrying ad1 in its
        // "ad" extra.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialAdsActivity.class.getName(), opened.getComponent().getClassName());
        opened.setExtrasClassLoader(SplashAd.class.getClassLoader());
        SplashAd ad = opened.getParcelableExtra("ad");
        assertNotNull(ad);
        assertEquals("ad1", ad.getId());
    }
}
