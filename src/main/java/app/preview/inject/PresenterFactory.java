/*
 * Supplies the preview presenter by asking the interactor module for it. get() delegates to the
 * static providePresenter, which throws a NullPointerException when the module returns null.
 */
package app.preview.inject;

import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<PicAndVideoPreviewPresenter> {
    public final PicAndVideoPreviewInteractor module;

    @Override
    public PicAndVideoPreviewPresenter get() {
        return providePresenter(this.module);
    }

    public PresenterFactory(PicAndVideoPreviewInteractor module) {
        this.module = module;
    }

    public static PresenterFactory create(PicAndVideoPreviewInteractor module) {
        return new PresenterFactory(module);
    }

    /**
     * Static entry point that takes the module directly; PreviewComponent reaches it through
     * create() and DoubleCheck, so the module's presenter() is called once per component.
     */
    public static PicAndVideoPreviewPresenter providePresenter(PicAndVideoPreviewInteractor module) {
        PicAndVideoPreviewPresenter presenter = module.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
