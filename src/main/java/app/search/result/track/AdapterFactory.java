/*
 * Supplies the page's MultiTypeAdapter by reading it from a GoodsBuilder.GoodsScope. PageComponent
 * wraps create(...) in DoubleCheck, so the scope is asked once per component and the same adapter
 * is reused after that.
 */
package app.search.result.track;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
    public final GoodsBuilder.GoodsScope component;

    public AdapterFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static AdapterFactory create(GoodsBuilder.GoodsScope appDependencies) {
        return new AdapterFactory(appDependencies);
    }

    public static MultiTypeAdapter provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // A null adapter from the scope fails here with a NullPointerException carrying the
        // message, instead of reaching the page.
        return Preconditions.checkNotNull(appDependencies.getAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MultiTypeAdapter get() {
        return provide(component);
    }
}
