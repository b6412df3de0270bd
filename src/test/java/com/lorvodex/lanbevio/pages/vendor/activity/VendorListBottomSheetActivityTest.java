/*
 * Opens the vendor sheet for product p1 and waits for the server's vendors to fill its list. It
 * checks the count, the title with the vendor count, and the first vendor's name. It then clicks
 * the second row and checks that the started intent carries that vendor's link as its data.
 */
package com.lorvodex.lanbevio.pages.vendor.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lorvodex.lanbevio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;

/** A product's vendor sheet: it lists the product's vendors from the server, and a tapped vendor opens its link. */
@RunWith(RobolectricTestRunner.class)
public class VendorListBottomSheetActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void listsTheVendorsAndOpensTheTappedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VendorListBottomSheetActivity.class).putExtra("goods_id", "p1");
        VendorListBottomSheetActivity activity = Robolectric.buildActivity(VendorListBottomSheetActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mGoodsPageVendorListRv);
        long end = System.currentTimeMillis() + 5000;
        // The adapter may be null until the reply is handled, so the condition checks for it
        // before counting; the wait ends at two items or five seconds.
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2 places to buy", ((TextView) activity.findViewById(R.id.mGoodsPageVendorListTitleTv)).getText().toString());
        // A spec of 0 is UNSPECIFIED mode, so the list measures freely. The layout then gives it
        // 1080 by 1920 so its rows become children that can be read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Rosa official", ((TextView) list.getChildAt(0).findViewById(R.id.vendorNameTv)).getText().toString());
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://shop.invalid/mall/p1", opened.getDataString());
    }
}
