/*
 * Static helpers for lists and their views, each of which tolerates a null argument. The many
 * names for switching item animations lead to two methods: closeItemAnimation clears the animator,
 * and openItemAnimation installs a default one when none is set. The remaining helpers set a
 * view's outline, margins, height, padding or line spacing, or find the Activity behind a context.
 */
package lib.common.widgets.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers for lists and the views in them. A list's item animations are turned off while its
 * first page loads (closeItemAnimation and its other names) and turned back on once it is shown
 * (openItemAnimation and its other names).
 */
public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    public static void closeItemAnimation(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // A null animator makes adapter changes apply at once, without add, remove, move or
            // change animations.
            recyclerView.setItemAnimator(null);
        }
    }

    public static void openItemAnimation(RecyclerView recyclerView) {
        // Only a missing animator is replaced, so one set elsewhere stays. After
        // closeItemAnimation, a new DefaultItemAnimator is made each time.
        if (recyclerView != null && recyclerView.getItemAnimator() == null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    public static void configure(RecyclerView recyclerView) {
        // configure, applyDefaults, initLayoutAnimation, initPreload and reset do nothing but call
        // closeItemAnimation.
        closeItemAnimation(recyclerView);
    }

    public static void applyDefaults(RecyclerView recyclerView) {
        closeItemAnimation(recyclerView);
    }

    public static void initLayoutAnimation(RecyclerView recyclerView) {
        closeItemAnimation(recyclerView);
    }

    public static void initPreload(RecyclerView recyclerView) {
        closeItemAnimation(recyclerView);
    }

    public static void reset(RecyclerView recyclerView) {
        closeItemAnimation(recyclerView);
    }

    public static void runLayoutAnimation(RecyclerView recyclerView) {
        // runLayoutAnimation, openAnim and startEnterAnim only call openItemAnimation; no layout
        // animation is run.
        openItemAnimation(recyclerView);
    }

    public static void openAnim(RecyclerView recyclerView) {
        openItemAnimation(recyclerView);
    }

    public static void startEnterAnim(RecyclerView recyclerView) {
        openItemAnimation(recyclerView);
    }

    /** Clips the view to a rounded rectangle of the given radius in pixels. */
    public static void setCornerRadius(View view, final float radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The width and height are read each time the outline is asked for, not when the
                // provider is set, so a view that is not yet measured still gets its full size
                // later.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipToOutline, the outline would shape only the shadow and not what is drawn.
        view.setClipToOutline(true);
    }

    public static void applyCornerRadius(View view, float radius) {
        setCornerRadius(view, radius);
    }

    public static void setTopMargin(View view, int px) {
        ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
        // Only margin-capable params are changed; any others are left as they are. Calling
        // setLayoutParams makes the change take effect on the next layout.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = px;
            view.setLayoutParams(params);
        }
    }

    public static void setMarginStart(View view, int px) {
        ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(px);
            view.setLayoutParams(params);
        }
    }

    public static void setViewHeight(View view, int px) {
        ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
        if (params != null) {
            // px may also be MATCH_PARENT or WRAP_CONTENT.
            params.height = px;
            view.setLayoutParams(params);
        }
    }

    /** Same left and right padding; top and bottom stay. */
    public static void setHorizontalPadding(View view, int px) {
        if (view != null) {
            view.setPadding(px, view.getPaddingTop(), px, view.getPaddingBottom());
        }
    }

    /** Extra space between lines, in pixels. */
    public static void setLineSpacing(TextView textView, float extraPx) {
        if (textView != null) {
            // A multiplier of 1 keeps the font's own line height, so only extraPx is added.
            textView.setLineSpacing(extraPx, 1.0f);
        }
    }

    /** The activity a context stands for, through any wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity appears. A theme wrapper around an Activity
        // returns that Activity after one step. The application context ends the loop with null,
        // because its base is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
