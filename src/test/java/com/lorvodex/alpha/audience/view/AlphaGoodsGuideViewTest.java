/*
 * Robolectric tests of a guide view that dims the screen and shows a tip over a target view. Each
 * test lays out a target view and the guide in a FrameLayout and calls showGuideFor on the target.
 * The main looper's clock is then advanced to check the two ways the guide closes: a tap or its
 * own timer.
 */
package com.lorvodex.alpha.audience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvodex.alpha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The audience room's goods guide: a mask with a hole over the goods bag and a tip, closed by a tap or after 5 s. */
@RunWith(RobolectricTestRunner.class)
public class AlphaGoodsGuideViewTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void guideShowsItsTipOverTheGoodsBagAndATapClosesBoth() {
        FrameLayout root = new FrameLayout(activity);
        View goodsBag = new View(activity);
        root.addView(goodsBag, new FrameLayout.LayoutParams(100, 100));
        AlphaGoodsGuideView guide = new AlphaGoodsGuideView(activity, null);
        root.addView(guide, new FrameLayout.LayoutParams(1080, 1920));
        activity.setContentView(root);

        guide.showGuideFor(goodsBag);
        // Advancing the main looper by 200 ms lets work the guide queued on it run before the mask
        // and tip are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(guide.maskVisible);
        // The tip is a PopupWindow, so it is taken from the application's shadow rather than from
        // the view tree.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(tip);
        assertTrue(tip.isShowing());
        // The tip's content is a FrameLayout whose first child carries the text.
        TextView text = (TextView) ((FrameLayout) tip.getContentView()).getChildAt(0);
        assertEquals(activity.getString(R.string.alpha_goods_bag_desc), text.getText().toString());

        // One tap on the guide must hide the guide and dismiss the popup together.
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(tip.isShowing());
    }

    @Test
    public void guideClosesItselfAfterFiveSeconds() {
        FrameLayout root = new FrameLayout(activity);
        View goodsBag = new View(activity);
        root.addView(goodsBag, new FrameLayout.LayoutParams(100, 100));
        AlphaGoodsGuideView guide = new AlphaGoodsGuideView(activity, null);
        // The guide is added with the FrameLayout's default params here, not the fixed 1080 by
        // 1920 of the first test.
        root.addView(guide);
        activity.setContentView(root);

        guide.showGuideFor(goodsBag);
        // At 5.1 s after the call the guide still shows, and by 5.3 s it is gone. The timer is
        // pinned to that 200 ms window, so a close earlier than 5.1 s or later than 5.3 s fails
        // one of the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(guide.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, guide.getVisibility());
    }
}
