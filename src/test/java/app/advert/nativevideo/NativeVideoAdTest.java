/*
 * Builds a native video ad view and presenter from the contract's factory, binds an AdsInfo whose
 * click link points at landing page lp1, and clicks the card. The card sits in the activity's
 * hierarchy, and the test reads the intent the click starts from that activity's shadow. The
 * intent is resolved through the package manager, and its extras are checked.
 */
package app.advert.nativevideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.advert.canvas.CanvasAdvertActivity;
import com.lorvodex.entities.ad.AdsInfo;
import com.lorvodex.entities.ad.LandingPage;
import com.lorvodex.entities.ad.LandingPageInfo;
import com.lorvodex.entities.ad.NativeVideoAd;
import com.lorvodex.entities.ad.ResourceInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A native video ad card shows its ad and opens its landing page in the canvas screen. */
@RunWith(RobolectricTestRunner.class)
public class NativeVideoAdTest {

    @Test
    public void cardShowsTheAdAndOpensItsLandingPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeVideoAdContract.View view = NativeVideoAdContract.FACTORY.createView(activity);
        NativeVideoAdContract.Presenter presenter = NativeVideoAdContract.FACTORY.createPresenter(view);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // The view joins the activity's content so that its click starts the landing screen from
        // this activity.
        root.addView(view.getAdView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The landing page id lp1 matches the pageId in the ad's link below.
        LandingPageInfo landing = new LandingPageInfo("lp1", Collections.singletonList(new LandingPage("#FFFFFFFF", Collections.emptyList())));

        presenter.bind(new AdsInfo("ad9", "track9", false, "appdiscover://advert/native_template_landingpage?pageId=lp1", "native_video",
                null, new ResourceInfo("https://cdn.test/ad9.png", 750, 1000), "image",
                new NativeVideoAd("Spring sale", "Lip balms for every day", landing)));

        ViewGroup card = (ViewGroup) view.getAdView();
        // The title and the description are the card's second and third children.
        assertEquals("Spring sale", ((TextView) card.getChildAt(1)).getText().toString());
        assertEquals("Lip balms for every day", ((TextView) card.getChildAt(2)).getText().toString());

        view.getAdView().performClick();
        // Runs any work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The intent is resolved through the package manager rather than read by class name, and
        // it must resolve to CanvasAdvertActivity.
        assertEquals(CanvasAdvertActivity.class.getName(),
                activity.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // The landing page extra is a Parcelable, so its class loader is set before reading it.
        opened.setExtrasClassLoader(LandingPageInfo.class.getClassLoader());
        LandingPageInfo sent = opened.getParcelableExtra("key_landing_page_info");
        assertEquals("lp1", sent.getPageId());
        assertEquals("ad9", opened.getStringExtra("adsId"));
    }
}
