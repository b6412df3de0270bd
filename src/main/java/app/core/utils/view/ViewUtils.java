/*
 * Every visibility call ends in show, hide, invisible or the three-argument showIf. Every text
 * call ends in setText or setTextOrHide, and every click call ends in setOnClick. The other names
 * forward without changing anything.
 */
package app.core.utils.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Visibility and text helpers for views. The showIf/setVisible family shows the view when the
 * condition holds (then runs the optional block on it) and hides it (GONE) otherwise; the forms
 * with (mask, marker) take the block as absent when bit 2 of the mask is set. Null views are
 * left alone.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the view's space in the layout, unlike hide.
     */
    public static void invisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setGone(View view) {
        hide(view);
    }

    public static void display(View view) {
        show(view);
    }

    public static void showView(View view) {
        show(view);
    }

    /**
     * Sets VISIBLE unconditionally, as it takes no condition.
     */
    public static void updateVisibility(View view) {
        show(view);
    }

    /**
     * False for null, INVISIBLE and GONE. A VISIBLE view inside a hidden parent still counts as
     * visible.
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static <T extends View> void showIf(T view, boolean visible) {
        // Passes a null block, so only the visibility changes.
        showIf(view, visible, null);
    }

    public static <T extends View> void showIf(T view, boolean visible, Function1<? super T, Unit> block) {
        if (view == null) {
            return;
        }
        if (visible) {
            view.setVisibility(View.VISIBLE);
            // The block runs only after the view is VISIBLE and never on the hide path, so it may
            // assume the view is shown.
            if (block != null) {
                block.invoke(view);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static <T extends View> void showIf(T view, boolean visible, Function1<? super T, Unit> block, int mask, Object marker) {
        // showIf(v, true, b, 3, null) shows v without running b, since 3 & 2 is 2. showIf(v, true,
        // b, 1, null) runs b.
        showIf(view, visible, (mask & 2) != 0 ? null : block);
    }

    public static <T extends View> void showIf$default(T view, boolean visible, Function1<? super T, Unit> block, int mask, Object marker) {
        showIf(view, visible, block, mask, marker);
    }

    public static void hideIf(View view, boolean hidden) {
        // Inverts the flag: hideIf(v, true) gives GONE and hideIf(v, false) gives VISIBLE.
        showIf(view, !hidden);
    }

    /**
     * Shows the view unconditionally, unlike setVisible(view, visible).
     */
    public static void setVisible(View view) {
        show(view);
    }

    public static <T extends View> void setVisible(T view, boolean visible) {
        showIf(view, visible, null);
    }

    public static <T extends View> void setVisible(T view, boolean visible, Function1<? super T, Unit> block) {
        showIf(view, visible, block);
    }

    public static <T extends View> void setVisible(T view, boolean visible, Function1<? super T, Unit> block, int mask, Object marker) {
        showIf(view, visible, block, mask, marker);
    }

    public static <T extends View> void setVisible$default(T view, boolean visible, Function1<? super T, Unit> block, int mask, Object marker) {
        showIf(view, visible, block, mask, marker);
    }

    /**
     * Same as the mask form of setVisible: visibility plus the optional block, nothing else.
     */
    public static <T extends View> void setLoading(T view, boolean visible, Function1<? super T, Unit> block, int mask, Object marker) {
        showIf(view, visible, block, mask, marker);
    }

    public static <T extends View> void setVisibilityAndBind(T view, boolean visible, Function1<? super T, Unit> block) {
        showIf(view, visible, block);
    }

    public static <T extends View> void showOrHide(T view, boolean visible, Function1<? super T, Unit> block) {
        showIf(view, visible, block);
    }

    public static <T extends View> void showOrHide$default(T view, boolean visible, Function1<? super T, Unit> block, int mask, Object marker) {
        showIf(view, visible, block, mask, marker);
    }

    /**
     * A null text clears the view, because TextView.setText treats null as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void showText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void applyText(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Sets the text and shows the view; empty or null text hides it. */
    public static void setTextOrHide(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        // isEmpty counts only null and length 0, so a single space shows the view with blank text.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Visibility is set before the text. On the empty path the old text stays in the
            // hidden view.
            view.setText(text);
        }
    }

    public static void setTextOrGone(TextView view, CharSequence text) {
        setTextOrHide(view, text);
    }

    /** Throttled clicks (see ViewClickObservable) passed on to the consumer as Unit. */
    public static void setOnClick(View view, Consumer<Object> consumer) {
        // Each call subscribes anew, and RxView owns the click listener, so the newest call on a
        // view wins. An exception thrown by the consumer ends the stream and is logged.
        ViewClickObservable.throttleClicks(view).subscribe(consumer::accept, ViewClickObservable::logError);
    }

    public static void setClickListener(View view, Consumer<Object> consumer) {
        setOnClick(view, consumer);
    }

    public static void onClick(View view, Consumer<Object> consumer) {
        setOnClick(view, consumer);
    }
}
