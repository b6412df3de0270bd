/*
 * A Dagger factory for the filter presenter. Each call to get() delegates to the holder's
 * presenter(), and a null result throws a NullPointerException. The component memoizes this
 * factory, so the holder method runs at most once.
 */
package l.f0.g.p.g.d0.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<ResultNoteFilterPresenter> {
    public final StickerFilterBuilder.StickerFilterHolder module;
    public PresenterProvider(StickerFilterBuilder.StickerFilterHolder module) {
        this.module = module;
    }

    @Override
    public ResultNoteFilterPresenter get() {
        return providePresenter(module);
    }

    public static ResultNoteFilterPresenter providePresenter(StickerFilterBuilder.StickerFilterHolder instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PresenterProvider create(StickerFilterBuilder.StickerFilterHolder module) {
        return new PresenterProvider(module);
    }
}
