/*
 * An ImageSpan that never gets a null drawable. A null is swapped for a transparent ColorDrawable,
 * so the place of the spanned text shows nothing visible.
 */
package lib.common.alpha.ui.text.span;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** Shows a drawable (with its bounds set) in place of the text it spans; nothing when it is null. */
public class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable) {
        super(drawable != null ? drawable : new ColorDrawable(Color.TRANSPARENT));
    }
}
