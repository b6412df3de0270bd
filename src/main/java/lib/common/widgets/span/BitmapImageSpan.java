/*
 * Passes the context and bitmap straight to ImageSpan, which draws the bitmap in place of the
 * spanned text.
 */
package lib.common.widgets.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/** Shows a bitmap (a badge ...) in place of the text it spans. */
public class BitmapImageSpan extends ImageSpan {
    public BitmapImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
