/*
 * Stateless singleton; the static overload resolves a default-argument mask, then calls the
 * instance method, which renders the view's current drawing into a new ARGB_8888 bitmap.
 */
package app.share.base.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view into a bitmap, laying it out at its own wanted size first unless told it already is. */
public final class ViewBitmapUtils {
    public static final ViewBitmapUtils INSTANCE = new ViewBitmapUtils();

    private ViewBitmapUtils() {
    }

    public final Bitmap toBitmap(View view, boolean laidOut) {
        if (!laidOut) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a zero size, so Math.max keeps each side at least 1: a view 0 wide
        // and 40 high gives a 1×40 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The Kotlin default-argument form: bit 2 of the mask means laidOut takes its default, false. */
    public static Bitmap toBitmap(ViewBitmapUtils utils, View view, boolean laidOut, int mask, Object marker) {
        // With mask 2 the passed laidOut is ignored: even true becomes false, so the view is
        // measured.
        return utils.toBitmap(view, (mask & 2) == 0 && laidOut);
    }
}
