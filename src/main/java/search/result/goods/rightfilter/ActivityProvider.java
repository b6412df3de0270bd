/*
 * Dagger factory exposing the page module's activity; get() and the static provide method both
 * read it from the module on every call, with no caching at this level.
 */
package search.result.goods.rightfilter;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final PageModule module;

    public ActivityProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static XhsActivity provideActivity(PageModule pageModule) {
        // A null activity from the module throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(pageModule.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityProvider create(PageModule pageModule) {
        return new ActivityProvider(pageModule);
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.module);
    }
}
