/*
 * Mostly one-line forwards to ViewUtils with the same arguments. setVisible is a second name for
 * showIf. setBottomSpacing is the only method that does its own work.
 */
package app.common.utils.ext;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.utils.view.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** View helpers under the name some binders use; the work is ViewUtils'. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void show(View view) {
        ViewUtils.show(view);
    }

    public static void hide(View view) {
        ViewUtils.hide(view);
    }

    public static void setTextOrHide(TextView view, CharSequence text) {
        ViewUtils.setTextOrHide(view, text);
    }

    /**
     * block, mask and marker reach ViewUtils.showIf untouched, so their meaning is set there.
     */
    public static <T extends View> void showIf(T view, boolean visible, Function1<? super T, Unit> block, int mask, Object marker) {
        ViewUtils.showIf(view, visible, block, mask, marker);
    }

    /**
     * Calls the same ViewUtils.showIf as showIf, with identical arguments.
     */
    public static <T extends View> void setVisible(T view, boolean visible, Function1<? super T, Unit> block, int mask, Object marker) {
        ViewUtils.showIf(view, visible, block, mask, marker);
    }

    /** Sets the view's bottom margin, in pixels. */
    public static void setBottomSpacing(View view, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only views whose layout params carry margins change; for any other view the call does
        // nothing.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottom;
            // Setting the params back makes the view request a new layout, so the new margin takes
            // effect.
            view.setLayoutParams(params);
        }
    }
}
