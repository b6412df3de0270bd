/*
 * Builds the brand zone card from the factory's view and presenter, using a bridge whose callbacks
 * return fixed answers and count calls to two of them. The first test binds a bean and reads the
 * name and button text. It then clicks the button before and after expanding the card and checks
 * which callback each click reached. The second test tracks one exposure and reads the first event
 * the analytics uploader recorded.
 */
package app.adtag.brandzone;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.analytics.uploader.AnalyticsUploader;
import com.lorvodex.ads.R;
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ad.bean.IconBean;
import kotlin.Pair;
import lanbevio.search.model.AdInfo;
import search.brandzone.track.TrackBuilder;

/** The brand zone card of the note results shows its brand and tags; its button follows the card's style. */
@RunWith(RobolectricTestRunner.class)
public class BrandZoneCardTest {

    @Test
    public void cardShowsTheBrandAndItsButtonFollowsTheExpandedStyle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One-element arrays let the anonymous bridge increment them: storeClicks counts calls to
        // isButtonEnabled, followClicks counts calls to isFollowEnabled.
        int[] storeClicks = {0};
        int[] followClicks = {0};
        BrandZoneView view = BrandZoneFactory.INSTANCE.createView(context);
        BrandZonePresenter presenter = BrandZoneFactory.INSTANCE.createPresenter(view, new BrandZoneBridge() {
            @Override
            public Drawable createDrawable(Object data) {
                return null;
            }

            @Override
            public boolean handleButtonClick(boolean flag) {
                return false;
            }

            @Override
            public boolean isFollowEnabled() {
                followClicks[0]++;
                return true;
            }

            @Override
            public boolean isUserVisible() {
                return true;
            }

            @Override
            public boolean handleTagClick(int index) {
                return true;
            }

            @Override
            public boolean isBannerEnabled() {
                return true;
            }

            @Override
            public boolean isButtonEnabled() {
                storeClicks[0]++;
                return true;
            }
        }, true);
        ArrayList<Pair<String, IconBean>> tags = new ArrayList<>();
        tags.add(new Pair<>("Lip balm", new IconBean("", 0, 0)));
        tags.add(new Pair<>("Face mask", new IconBean("", 0, 0)));

        presenter.bind(new BrandZoneBean("bz1", "Rosa", "https://cdn.test/rosa.png", 1, "https://cdn.test/cover.png",
                tags, true, false, false, "t1"));

        View card = view.getAdView();
        TextView name = card.findViewById(R.id.adsUserName);
        TextView action = card.findViewById(R.id.adsUserAction);
        assertEquals("Rosa", name.getText().toString());
        // Collapsed, the button shows the enter-store string.
        assertEquals(context.getString(R.string.ads_enter_store), action.getText().toString());
        // Idling the main looper after the click runs the work the click posted.
        action.performClick();
        ShadowLooper.idleMainLooper();
        // The collapsed button's click asked isButtonEnabled once.
        assertEquals(1, storeClicks[0]);

        presenter.setExpanded(true);
        assertEquals("Follow", action.getText().toString());
        // clicks closer than the 500 ms throttle count once
        Thread.sleep(600);
        // Sleeping moves the wall clock and idling moves the looper clock by 600 ms, so the second
        // click falls outside the throttle window by either clock.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        action.performClick();
        ShadowLooper.idleMainLooper();
        // The expanded button asked isFollowEnabled instead, so the store count stays at 1.
        assertEquals(1, storeClicks[0]);
        assertEquals(1, followClicks[0]);
    }

    @Test
    public void shownBrandZoneIsTrackedAsAnImpression() {
        // Cleared first so that index 0 below is this exposure's event.
        AnalyticsUploader.clear();
        // trackAdsExposure is internal: Java sees it under the module's suffix
        new TrackBuilder().trackAdsExposure$app(new AdInfo(), new GlobalSearchParams()).flush();
        assertEquals("impression", String.valueOf(AnalyticsUploader.sent().get(0).get("event").get("action_type")));
    }
}
