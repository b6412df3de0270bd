/*
 * Meets ExposureListener with a bindData that ignores its arguments, so any item can be bound here
 * with no effect and the row stays an empty FrameLayout.
 */
package fallback;

import android.content.Context;
import android.widget.FrameLayout;

import app.base.widgets.adapter.ExposureListener;

/** The row of an item that a list has no view for: it shows nothing. */
public final class EmptyItemView extends FrameLayout implements ExposureListener<Object> {
    public EmptyItemView(Context context) {
        super(context);
    }

    @Override
    public void bindData(Object data, int position) {
    }
}
