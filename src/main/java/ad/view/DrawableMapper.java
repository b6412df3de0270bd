/*
 * Turns a value of type T into a Drawable.
 */
package ad.view;

import android.graphics.drawable.Drawable;

public interface DrawableMapper<T> {

    Drawable createDrawable(T data);
}
