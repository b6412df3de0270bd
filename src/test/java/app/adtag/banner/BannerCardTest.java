/*
 * Binds three BannerBean values in turn to one presenter and view built by BannerFactory, and
 * reads the card's text views after each bind. The bridge gives no drawable and reports enabled,
 * so only the text and visibility rules are tested. Each bind reuses the same views.
 */
package app.adtag.banner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.ads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.bean.IconBean;
import kotlin.Unit;

/** The banner card of the note results shows the bound banner; its price tag text follows the banner's style. */
@RunWith(RobolectricTestRunner.class)
public class BannerCardTest {

    @Test
    public void cardShowsTheBannerWithThePriceTagOfItsStyle() {
        Context context = RuntimeEnvironment.getApplication();
        BannerView view = BannerFactory.INSTANCE.createView(context);
        // A null drawable keeps images out of the test. The no-op third argument is a Kotlin
        // function, so it returns Unit.INSTANCE.
        BannerPresenter presenter = BannerFactory.INSTANCE.createPresenter(view, new BannerBridge() {
            @Override
            public android.graphics.drawable.Drawable createDrawable(Object data) {
                return null;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        }, () -> Unit.INSTANCE);
        IconBean icon = new IconBean("https://cdn.test/tag.png", 20, 20);

        // style 1: the price tag joins the number and its unit
        presenter.bind(new BannerBean(1, new IconBean("https://cdn.test/banner.png", 600, 800), "Rosa", "https://cdn.test/rosa.png",
                "Spring lip balms", icon, null, 99, "pcs", true));

        View card = view.getAdView();
        TextView description = card.findViewById(R.id.adsTitleText);
        TextView user = card.findViewById(R.id.adsUserName);
        // The price tag is the TextView with id adsIconImage.
        TextView priceTag = card.findViewById(R.id.adsIconImage);
        TextView logo = card.findViewById(R.id.adsLogoText);
        assertEquals("Spring lip balms", description.getText().toString());
        assertEquals("Rosa", user.getText().toString());
        // Style 1 joins 99 and "pcs" into "99pcs".
        assertEquals("99pcs", priceTag.getText().toString());
        // The last bean argument is true here and the logo shows. With false below, it is GONE.
        assertEquals(View.VISIBLE, logo.getVisibility());

        // style 2: the unit alone; a banner without title shows the image only
        presenter.bind(new BannerBean(2, new IconBean("https://cdn.test/banner.png", 600, 800), "Rosa", "",
                "Spring lip balms", icon, null, 99, "pcs", false));
        assertEquals("pcs", priceTag.getText().toString());
        assertEquals(View.GONE, logo.getVisibility());
        // A user name of a single space counts as blank, so the user name view is hidden.
        presenter.bind(new BannerBean(0, new IconBean("https://cdn.test/banner.png", 600, 800), " ", "",
                "", icon, null, 0, "", false));
        assertEquals(View.GONE, user.getVisibility());
    }
}
