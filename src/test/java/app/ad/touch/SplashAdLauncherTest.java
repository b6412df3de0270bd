/*
 * Drives the splash ad flow end to end against the rule's local API server. It checks the results
 * in three places: the started-activity queue, files on disk and database rows. Every database
 * read, and the brake conversion, runs on one shared single-thread executor, and the test blocks
 * on each future. The first test runs in a fixed order: seed the store and log in, start the debug
 * screen and wait for the caches, snapshot the fetch counts, then stop and restart the screen and
 * poll for the interstitial. The second test answers the brake converter's control request over a
 * loopback datagram socket.
 */
package app.ad.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.ApiServer.o;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.app.storage.db.DatabaseProvider;
import com.google.gson.Gson;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.dao.AdvertDatabase;
import com.lorvodex.advert.intersitial.debug.AdsDebugActivity;
import com.lorvodex.advert.intersitial.ui.InterstitialAdsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import account.AccountManager;
import ad.cache.AdsResourceManager;
import ad.splash.util.StartupTimer;
import app.abtest.AbTestProvider;
import app.abtest.ExperimentManager;
import app.account.profile.UserInfo;
import app.advert.convert.SplashControlConverter;
import app.core.storage.kv.KeyValueStore;
import app.splash.ad.InterstitialController;
import app.share.video.precache.AdsCacheRequest;
import app.util.io.HashUtil;
import splash.model.SplashAdsGroup;
import stubs.server.ApiServerRule;
import stubs.server.ApiStore;

/**
 * From the server's store: the first start of a signed-in user fetches the splash config and the ad
 * resources and caches their files; back in the app, the group's first splash ad opens in the
 * interstitial screen and its exposure is recorded, its files are not fetched again, and the
 * creative that ended two days ago is deleted from the cache. A brake control answer that allows
 * none of the group's ads leaves none to show.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLauncherTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /**
     * One worker thread for all database work of a test; rows, shows and the brake conversion are
     * submitted here and awaited with get().
     */
    private final ExecutorService db = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        db.shutdownNow();
    }

    @Test
    public void showsTheStoredSplashAdOnReturnToTheApp() throws Exception {
        // The fetch limit counts the resource fetches of the whole process, earlier tests' too.
        AdsResourceManager.fetchCount = 0;
        // Wall-clock milliseconds; day is 24 × 3600 × 1000 = 86,400,000.
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        ApiStore store = server.store();
        for (String id : new String[] {"s1", "s2", "c1", "c2"}) store.files.put(id, new byte[] {1, 2, 3});
        // Both splash ads run from one minute ago to a day ahead, and their resource_url points
        // back at this server, so each download is counted in store.fetches.
        for (String id : new String[] {"s1", "s2"}) store.splashAd("spring", now - 60000, now + day, o("id", id, "ads_id", id, "name", id,
                "resource_url", server.url() + "ads/files/" + id, "resource_type", 1, "duration", 3, "max_show_per_day", 3));
        store.creative("c1", now - day, now + day, o("type", "video", "url", server.url() + "ads/files/c1"));
        // c2 ran from three days ago to two days ago, so it has already ended; c1 spans now.
        store.creative("c2", now - 3 * day, now - 2 * day, o("type", "video", "url", server.url() + "ads/files/c2"));
        UserInfo user = new UserInfo();
        user.setUserid("u1");
        user.sessionId = "session-1";
        AccountManager.login(user);

        // setup() runs create, start and resume: this is the first start, which fetches config and
        // resources.
        ActivityController<AdsDebugActivity> screen = Robolectric.buildActivity(AdsDebugActivity.class).setup();
        // Waits up to 200 × 50 ms = 10 s; await does not fail on timeout, so the assertions after
        // it report whatever never arrived.
        await(() -> splashFile("s1").exists() && splashFile("s2").exists() && rows("c1") > 0 && rows("c2") > 0);
        assertTrue(splashFile("s1").exists());
        assertTrue(rows("c2") > 0);
        // The first start opens no interstitial; the ad is expected only on the return.
        assertNull(nextInterstitial(screen.get()));
        // A sorted copy taken now, because store.fetches keeps counting; the last assertion
        // compares s1 against it.
        Map<String, Integer> fetched = new TreeMap<>(store.fetches);
        // From here the server no longer lists c2, so only the local cache holds it.
        store.creatives.remove("c2");

        // Stopping and restarting the same activity is the return to the app.
        screen.pause().stop();
        screen.restart().start().resume();
        Intent opened = null;
        // Polls up to 100 × 50 ms = 5 s, idling the main looper each round so posted launch work
        // runs.
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            opened = nextInterstitial(screen.get());
        }
        // The SplashAd extra is unparcelled with the ad class's own loader.
        opened.setExtrasClassLoader(SplashAd.class.getClassLoader());
        assertEquals("s1", ((SplashAd) opened.getParcelableExtra("ad")).getId());
        assertTrue(StartupTimer.splitLabels.contains("judge_end"));
        // The cache deletes the expired rows first, then their files.
        await(() -> shows("s1") == 1 && rows("c2") == 0 && !new File(AdsCacheRequest.Companion.getDirectory(), name("c2")).exists());
        assertEquals(1, shows("s1"));
        assertEquals(0, rows("c2"));
        assertFalse(new File(AdsCacheRequest.Companion.getDirectory(), name("c2")).exists());
        // s1 has the same count as before the return, so the stored file was used and not
        // downloaded again.
        assertEquals(fetched.get("s1"), store.fetches.get("s1"));
    }

    @Test
    public void brakeControlThatAllowsNoLocalAdShowsNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        KeyValueStore.getDefault().putString("splash_udp_host_local_config", "127.0.0.1");
        ExperimentManager.instance.initialize(app);
        AbTestProvider.getAbTest().setFlag("Android_udp_break_time", "3000", true);
        SplashAdsGroup group = new Gson().fromJson("{\"show_queue\":[\"s1\"],\"ads\":[{\"id\":\"s1\",\"ads_id\":\"s1\"}]}", SplashAdsGroup.class);
        // try-with-resources closes the socket at the end; that makes receive throw, which ends
        // the reply thread through its empty catch.
        try (DatagramSocket control = new DatagramSocket(5332, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                // The reply says to show ads but allows only s9, which the group does not contain.
                byte[] reply = "{\"data\":{\"show_ads\":true,\"ads_ids\":[\"s9\"]}}".getBytes();
                try {
                    while (true) {
                        DatagramPacket asked = new DatagramPacket(new byte[4096], 4096);
                        control.receive(asked);
                        control.send(new DatagramPacket(reply, reply.length, asked.getSocketAddress()));
                    }
                } catch (Exception closed) {
                }
            }).start();

            SplashControlConverter brake = new SplashControlConverter(InterstitialController.INSTANCE.getResource(), 0, group.getAds().get(0));
            // get() waits for convert on the worker thread; null means no ad of the group is left
            // to show.
            assertNull(db.submit(() -> brake.convert(group)).get());
        }
    }

    /**
     * Unlike BooleanSupplier, holds may throw checked exceptions, so checks can call rows and
     * shows, which block on futures.
     */
    private interface Check { boolean holds() throws Exception; }

    private static void await(Check check) throws Exception {
        for (int i = 0; i < 200 && !check.holds(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private File splashFile(String id) {
        // A downloaded splash file lives in filesDir/splashAds, named by the MD5 of its URL on
        // this server.
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "splashAds"), HashUtil.md5(server.url() + "ads/files/" + id));
    }

    private String name(String id) {
        // The cache's own key generator gives the file name, so the row lookup and the file check
        // use the name the cache wrote.
        return AdsResourceManager.CacheKeys.keyGenerator.toCacheFileName(server.url() + "ads/files/" + id);
    }

    private int rows(String id) throws Exception {
        return db.submit((Callable<Integer>) () -> DatabaseProvider.get(AdvertDatabase.class).resourceDao().queryByAdsIdAndName(id, name(id)).size()).get();
    }

    private int shows(String id) throws Exception {
        return db.submit((Callable<Integer>) () -> DatabaseProvider.get(AdvertDatabase.class).exposureDao().sumShowCountForAd(id)).get();
    }

    private static Intent nextInterstitial(AdsDebugActivity activity) {
        Intent next;
        // Each call removes one intent from the queue, so intents for other screens are dropped
        // along the way and are not seen again; the method returns null once the queue is empty.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (InterstitialAdsActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
