/*
 * Resolves a route link to its activity through the package manager and launches that activity
 * with the intent. It then waits until the pager's adapter has loaded the pages from the stub
 * server. Next, it lays out the pager and the first page's inner list so that their child views
 * exist. Last, it reads the button text of that first page.
 */
package com.lorvodex.advert.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.ads.R;
import com.lorvodex.android.xhscomm.router.Routers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServerRule;

/** An ad's landing page link opens the canvas screen, which loads the page from the server and shows its pages. */
@RunWith(RobolectricTestRunner.class)
public class CanvasAdvertActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void landingPageLinkShowsThePagesOfThatAd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The router turns the link, with page id lp1, into an intent that the manifest must
        // resolve.
        Intent intent = Routers.build("appdiscover://advert/native_template_landingpage?pageId=lp1").toIntent(context);
        ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        assertEquals(CanvasAdvertActivity.class.getName(), target.activityInfo.name);

        // The intent is made explicit so that Robolectric builds exactly the resolved activity.
        intent.setClassName(context, target.activityInfo.name);
        CanvasAdvertActivity activity = Robolectric.buildActivity(CanvasAdvertActivity.class, intent).setup().get();
        RecyclerView pager = activity.findViewById(R.id.pager);
        // Up to 100 rounds of 50 ms; each round sleeps for the request, then idles the main looper
        // so the result reaches the adapter.
        for (int i = 0; i < 100 && pager.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, pager.getAdapter().getItemCount());

        // measure(0, 0) uses unspecified specs, and layout at a fixed size then makes the pager
        // create its first child.
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The first page's view holds its own list, which needs its own layout before the button
        // exists.
        RecyclerView firstPage = pager.getChildAt(0).findViewById(R.id.listview);
        firstPage.measure(0, 0);
        firstPage.layout(0, 0, 1080, 1920);
        Button button = firstPage.findViewById(R.id.button);
        assertEquals("Shop the spring sale", button.getText().toString());
    }
}
