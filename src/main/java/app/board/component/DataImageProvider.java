/*
 * Supplies the image string bound into BoardPresenter by reading dataImage() from the
 * PoiCollectSuccessScope module on each get(); BoardComponent caches the first value with
 * DoubleCheck.
 */
package app.board.component;

import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataImageProvider implements Factory<String> {
    public final PoiCollectSuccessScope module;

    public DataImageProvider(PoiCollectSuccessScope appModule) {
        this.module = appModule;
    }

    public static DataImageProvider create(PoiCollectSuccessScope appModule) {
        DataImageProvider dataImageProvider = new DataImageProvider(appModule);
        return dataImageProvider;
    }

    public static String provideDataImage(PoiCollectSuccessScope appModule) {
        String dataImage = appModule.dataImage();
        // A null from dataImage() throws a NullPointerException with this message instead of being
        // injected.
        Preconditions.checkNotNull(dataImage, "Cannot return null from a non-@Nullable @Provides method");
        return dataImage;
    }

    @Override
    public String get() {
        return provideDataImage(this.module);
    }
}
