/*
 * Supplies the host activity to the score component by asking the page-score module each time get
 * is called; it keeps no cached value of its own, so any single-instance behaviour comes from the
 * wrapper that holds it.
 */
package lanbevio.score;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<XhsActivity>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public ActivityFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static ActivityFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new ActivityFactory(module);
    }
    
    public static XhsActivity activity(final PageScoreBuilder.PageScoreModule module) {
        final XhsActivity activity = module.activity();
        // A null activity from the module throws NullPointerException here, before it can reach
        // the controller.
        Preconditions.<XhsActivity>checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
    
    @Override
    public XhsActivity get() {
        return activity(this.module);
    }
}
