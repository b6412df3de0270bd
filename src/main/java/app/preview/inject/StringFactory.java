/*
 * Supplies the goods id string from the interactor module, which PreviewComponent injects into the
 * controller. A null id throws a NullPointerException.
 */
package app.preview.inject;

import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
    public final PicAndVideoPreviewInteractor module;

    @Override
    public String get() {
        return provideString(this.module);
    }

    public StringFactory(PicAndVideoPreviewInteractor module) {
        this.module = module;
    }

    public static StringFactory create(PicAndVideoPreviewInteractor module) {
        return new StringFactory(module);
    }

    /**
     * A null goodsId() fails here. Any non-null string is returned as given, with no check on its
     * content.
     */
    public static String provideString(PicAndVideoPreviewInteractor module) {
        String goodsId = module.goodsId();
        Preconditions.checkNotNull(goodsId, "Cannot return null from a non-@Nullable @Provides method");
        return goodsId;
    }
}
