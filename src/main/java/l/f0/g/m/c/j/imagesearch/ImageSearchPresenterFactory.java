/*
 * Dagger factory that yields the module's presenter. get() delegates to providePresenter, which
 * calls module.presenter() and rejects a null result. The component wraps this factory in
 * DoubleCheck, so it runs once per component.
 */
package l.f0.g.m.c.j.imagesearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageSearchPresenterFactory implements Factory<ImageSearchPresenter> {
    public final ImageSearchBuilder.ImageSearchModule module;

    @Override
    public ImageSearchPresenter get() {
        return providePresenter(this.module);
    }

    public static ImageSearchPresenterFactory create(ImageSearchBuilder.ImageSearchModule module) {
        return new ImageSearchPresenterFactory(module);
    }

    public static ImageSearchPresenter providePresenter(ImageSearchBuilder.ImageSearchModule module) {
        ImageSearchPresenter presenter = module.presenter();
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public ImageSearchPresenterFactory(ImageSearchBuilder.ImageSearchModule module) {
        this.module = module;
    }
}
