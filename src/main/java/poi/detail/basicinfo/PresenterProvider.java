/*
 * Supplies the card's presenter for injection by asking the page scope on each get call. A null
 * presenter throws a NullPointerException rather than being injected.
 */
package poi.detail.basicinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<PoiBasicInfoHolder> {
    public final PoiBasicInfoBuilder.PoiBasicInfoScope module;

    public PresenterProvider(PoiBasicInfoBuilder.PoiBasicInfoScope module) {
        this.module = module;
    }

    @Override
    public PoiBasicInfoHolder get() {
        return providePresenter(this.module);
    }

    public static PoiBasicInfoHolder providePresenter(PoiBasicInfoBuilder.PoiBasicInfoScope instance) {
        return (PoiBasicInfoHolder) Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * PageComponent caches this factory through DoubleCheck, so the controller and any later get
     * share one presenter.
     */
    public static PresenterProvider create(PoiBasicInfoBuilder.PoiBasicInfoScope module) {
        return new PresenterProvider(module);
    }
}
