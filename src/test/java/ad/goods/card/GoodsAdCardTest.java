/*
 * Builds a goods ad card through the factory with a stub icon bridge, binds one goods record,
 * checks what the card's inner views show, then clicks the card. A second case binds a record that
 * has only a member price, going through the presenter class directly with no bridge. The click is
 * observed through the bridge: each call to isLoaded bumps a one-slot counter array.
 */
package ad.goods.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lorvodex.advert.search.goods.SingleGoodsAdView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ad.bean.IconBean;
import app.ad.bean.TagBean;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class GoodsAdCardTest {

    @Test
    public void singleCardShowsTheBoundGoodsAndOpensThemOnClick() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous bridge change the count, since a plain local int
        // would have to be effectively final.
        int[] opened = {0};
        GoodsView view = GoodsAdFactory.INSTANCE.createView(context, true);
        GoodsAdPresenter presenter = GoodsAdFactory.INSTANCE.createPresenter(view, new GoodsIconBridge() {
            @Override
            public Drawable createDrawable(GoodsIconType type) {
                return new ColorDrawable(0xFFFF0000);
            }

            @Override
            public boolean isClickable() {
                return false;
            }

            @Override
            public boolean isExposed() {
                return true;
            }

            @Override
            public boolean isLoaded() {
                // Every call is counted, and the test expects exactly one call across binding and
                // the click together.
                opened[0]++;
                return true;
            }
        }, () -> Unit.INSTANCE);

        // Prices are passed as strings with trailing zeros, origin 19.90 before sale 12.50. The
        // card drops the zeros, so 12.50 shows as ¥12.5 and 19.90 as ¥19.9.
        presenter.bind(new GoodsCardData("Velvet lip tint", "Matte, long wearing",
                new IconBean("https://cdn.test/cover.jpg", 600, 800), null,
                "19.90", "12.50", null, "2.3k want it", "Lorvo Store", null,
                Collections.singletonList(new TagBean(1, "Free shipping")), false, "ad1", "track1", true));

        // The factory returns the interface type. Because this cast succeeds, createView with true
        // gives the single-card view, whose getters expose its inner views.
        SingleGoodsAdView card = (SingleGoodsAdView) view;
        assertEquals("Velvet lip tint", card.getMTitleView().getText().toString());
        assertEquals("Matte, long wearing", card.getMDescView().getText().toString());
        // sale price first, the origin price struck through beside it
        assertEquals("¥12.5", card.getMSaleOrMemberPriceView().getText().toString());
        assertEquals("¥19.9", card.getMMemberOrOriginPriceView().getText().toString());
        assertTrue((card.getMMemberOrOriginPriceView().getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("2.3k want it", card.getMSeedingView().getText().toString());
        assertEquals("Lorvo Store", card.getMVendorNameView().getText().toString());
        assertEquals(View.VISIBLE, card.getMAdLabelView().getVisibility());
        // One tag in the bound list gives exactly one child view in the tag container.
        assertEquals(1, card.getMGoodsTagContainer().getChildCount());

        card.performClick();
        // Pending main-looper tasks run here, so anything the click posted is finished before the
        // counter is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, opened[0]);
    }

    @Test
    public void cardWithOnlyAMemberPriceShowsIt() {
        GoodsView view = GoodsAdFactory.INSTANCE.createView(RuntimeEnvironment.getApplication(), true);
        // The bridge is null here, so binding must complete without it. The seventh value, 9.90,
        // is the only price given.
        new GoodsAdPresenterImpl(view, null, () -> Unit.INSTANCE).bind(new GoodsCardData("Velvet lip tint", null,
                new IconBean("https://cdn.test/cover.jpg", 600, 800), null, null, null, "9.90", null, null, null,
                Collections.emptyList(), false, "ad1", "track1", true));

        SingleGoodsAdView card = (SingleGoodsAdView) view;
        assertEquals(View.VISIBLE, card.getMSaleOrMemberPriceView().getVisibility());
        // With no sale or origin price, the member price takes the first price view: 9.90 shows as
        // ¥9.9.
        assertEquals("¥9.9", card.getMSaleOrMemberPriceView().getText().toString());
    }
}
