package app.ad.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.debug.AdsDebugActivity;
import com.lorvodex.advert.intersitial.ui.InterstitialAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import account.AccountManager;
import ad.splash.util.StartupTimer;
import app.account.profile.UserInfo2;
import app.core.storage.kv.KeyValueStore;
import app.util.io.HashUtil;

/**
 * When a signed-in user comes back to the app, the splash ad of the stored config whose resource
 * is downloaded opens in the interstitial screen, with the start-up splits recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLauncherTest {

    @Test
    public void showsTheSplashAdOnReturnToTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        KeyValueStore.getInstance().putString("splashCptAdsConfig", "{\"per_day_max_show\":5,\"ads_groups\":[{\"id\":\"g1\","
                + "\"start_time\":" + (now - 60000) + ",\"end_time\":" + (now + 3600000) + ",\"show_queue\":[\"ad1\"],"
                + "\"ads\":[{\"id\":\"ad1\",\"ads_id\":\"ad1\",\"group_id\":\"g1\",\"name\":\"Spring sale\","
                + "\"resource_url\":\"https://ads.example/spring.png\",\"resource_type\":1,\"duration\":3,\"max_show_per_day\":3}]}]}");
        File dir = new File(app.getFilesDir(), "splashAds");
        dir.mkdirs();
        Files.write(new File(dir, HashUtil.md5("https://ads.example/spring.png")).toPath(), new byte[] {1, 2, 3});
        UserInfo2 user = new UserInfo2();
        user.setUserid("u1");
        user.sessionId = "session-1";
        AccountManager.login(user);

        ActivityController<AdsDebugActivity> screen = Robolectric.buildActivity(AdsDebugActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextInterstitial(screen.get()));

        screen.pause().stop();
        screen.restart().start().resume();
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            opened = nextInterstitial(screen.get());
        }

        opened.setExtrasClassLoader(SplashAd.class.getClassLoader());
        SplashAd ad = opened.getParcelableExtra("ad");
        assertEquals("ad1", ad.getId());
        assertTrue(StartupTimer.splitLabels.contains("load_ad_start"));
        assertTrue(StartupTimer.splitLabels.contains("judge_end"));
    }

    private static Intent nextInterstitial(AdsDebugActivity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (InterstitialAdsActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
