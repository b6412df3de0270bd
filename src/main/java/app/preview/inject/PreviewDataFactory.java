/*
 * Supplies the PreviewDataWrapper from the interactor module for injection and for
 * PreviewComponent.getPreviewData(). A null wrapper is rejected with a NullPointerException.
 */
package app.preview.inject;

import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;

import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewDataFactory implements Factory<PreviewDataWrapper> {
    public final PicAndVideoPreviewInteractor module;

    @Override
    public PreviewDataWrapper get() {
        return providePreviewData(this.module);
    }

    public PreviewDataFactory(PicAndVideoPreviewInteractor module) {
        this.module = module;
    }

    public static PreviewDataFactory create(PicAndVideoPreviewInteractor module) {
        return new PreviewDataFactory(module);
    }

    /**
     * get() delegates here with the stored module. Because PreviewComponent wraps this factory in
     * DoubleCheck, previewDataWrapper() runs once per component and its result is shared.
     */
    public static PreviewDataWrapper providePreviewData(PicAndVideoPreviewInteractor module) {
        PreviewDataWrapper wrapper = module.previewDataWrapper();
        Preconditions.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }
}
