/*
 * Checks the per-level bitmap cache of the shared FansMedalBitmapHelper instance by object
 * identity: a repeated level returns the same bitmap, another level a different one, and
 * clearCache forces a new drawing.
 */
package app.alpha.fans.dialog;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fans medal of a level is drawn once into a bitmap for the chat lines, and reused until the cache is cleared. */
@RunWith(RobolectricTestRunner.class)
public class FansMedalBitmapHelperTest {
    @Test
    public void medalBitmapIsDrawnOncePerLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FansMedalBitmapHelper medals = FansMedalBitmapHelper.instance;
        // The helper is one shared instance, so its cache is emptied first; otherwise a bitmap
        // cached by another test could satisfy the identity checks.
        medals.clearCache();

        Bitmap level3 = medals.getMedalBitmap(activity, 3);
        assertTrue(level3.getWidth() > 0 && level3.getHeight() > 0);
        assertSame(level3, medals.getMedalBitmap(activity, 3));
        assertNotSame(level3, medals.getMedalBitmap(activity, 12));

        medals.clearCache();
        assertNotSame(level3, medals.getMedalBitmap(activity, 3));
    }
}
