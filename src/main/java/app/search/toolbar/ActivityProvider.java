/*
 * Dagger factory that hands out the activity stored in a ToolbarView. Each get() reads the view's
 * accessor again; ToolbarComponentImpl wraps it in DoubleCheck, so the first result is kept for
 * that component.
 */
package app.search.toolbar;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final ToolbarBuilder.ToolbarView view;

    public ActivityProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    /**
     * Proxies {@link ToolbarBuilder.ToolbarView#activity()}.
     */
    public static XhsActivity provideActivity(ToolbarBuilder.ToolbarView instance) {
        // Throws NullPointerException with this message when the view holds no activity.
        return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityProvider create(ToolbarBuilder.ToolbarView view) {
        return new ActivityProvider(view);
    }

    @Override
    public XhsActivity get() {
        return provideActivity(view);
    }
}
