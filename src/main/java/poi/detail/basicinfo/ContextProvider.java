/*
 * Supplies the Android Context for injection by reading it from the page scope on each get call. A
 * null from the scope throws a NullPointerException with the message below rather than being
 * injected.
 */
package poi.detail.basicinfo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    public final PoiBasicInfoBuilder.PoiBasicInfoScope module;

    public ContextProvider(PoiBasicInfoBuilder.PoiBasicInfoScope module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }

    public static Context provideContext(PoiBasicInfoBuilder.PoiBasicInfoScope instance) {
        return (Context) Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * PageComponent wraps this factory in DoubleCheck, so the scope is asked at most once per
     * component.
     */
    public static ContextProvider create(PoiBasicInfoBuilder.PoiBasicInfoScope module) {
        return new ContextProvider(module);
    }
}
