/*
 * Supplies the ResultGoodsTracker from trackHelper() on the GoodsScope. PageComponent wraps it in
 * DoubleCheck and injects it into the page's trackHelper field.
 */
package app.search.result.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperFactory implements Factory<ResultGoodsTracker> {
    public final GoodsBuilder.GoodsScope component;

    public TrackHelperFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static TrackHelperFactory create(
            GoodsBuilder.GoodsScope appDependencies) {
        return new TrackHelperFactory(appDependencies);
    }

    public static ResultGoodsTracker provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // The tracker is fetched lazily on get, not in create; a null result throws
        // NullPointerException with the message.
        return Preconditions.checkNotNull(appDependencies.trackHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResultGoodsTracker get() {
        return provide(component);
    }
}
