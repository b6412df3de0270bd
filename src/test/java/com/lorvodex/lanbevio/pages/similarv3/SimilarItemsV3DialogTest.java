/*
 * Exercises the similar items sheet of product p1 against the stub server. A range entry c3 is
 * added to p1's goods in the store, and a PublishSubject is passed in as the channel the sheet
 * hands picked ids through. After waiting for two item tiles, the test checks the second tile's
 * title and clicks it, then clicks confirm. Exactly c3 must be emitted and the sheet must be
 * closed.
 */
package com.lorvodex.lanbevio.pages.similarv3;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The product page's similar items sheet: it lists the product's range from the server; picking one and confirming hands its id to the page and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class SimilarItemsV3DialogTest {
    /**
     * Empty subclass so Robolectric can build a concrete activity of the framework type the sheet
     * is given as its host.
     */
    public static class Host extends XhsActivity {
    }

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void pickedItemIsHandedToThePage() throws Exception {
        // Changed before the sheet loads, so the sheet's request sees p1's goods with c3 added and
        // the sheet shows two tiles.
        server.store().skus.get("p1").getAsJsonArray("goods").add("c3");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PublishSubject<String> picked = PublishSubject.create();
        List<String> received = new ArrayList<>();
        // Subscribed before the sheet exists because a PublishSubject gives no earlier items to a
        // later subscriber.
        picked.subscribe(received::add);
        // Page info for p1 with the product's name; the sheet receives it along with the subject.
        SkuPageInfoV3 page = new SkuPageInfoV3("p1", 2, "", "Rose lip balm");
        SimilarItemsV3Dialog dialog = new SimilarItemsV3Dialog(host, "p1", "", page, null, picked);
        dialog.show();
        ViewGroup items = dialog.findViewById(R.id.mGoodsPageAllGoodsItemFlowLayout);
        // The tiles are added after the server replies, so the loop drains the looper every 20 ms
        // for up to five seconds until two are present.
        long end = System.currentTimeMillis() + 5000;
        while (items.getChildCount() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, items.getChildCount());
        assertEquals("Travel brush set", ((TextView) items.getChildAt(1).findViewById(R.id.titleTv)).getText().toString());
        // Tile 1 is the one the assertion below expects to emit c3; tile 0 is not picked.
        items.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.mGoodsInfoConfirmBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("c3"), received);
        assertFalse(dialog.isShowing());
    }
}
