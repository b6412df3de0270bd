/*
 * Supplies the PreviewTrackHelper from the interactor module for injection into the preview
 * controller. A null helper is rejected with a NullPointerException.
 */
package app.preview.inject;

import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperFactory implements Factory<PreviewTrackHelper> {
    public final PicAndVideoPreviewInteractor module;

    @Override
    public PreviewTrackHelper get() {
        return provideTrackHelper(this.module);
    }

    public TrackHelperFactory(PicAndVideoPreviewInteractor module) {
        this.module = module;
    }

    public static TrackHelperFactory create(PicAndVideoPreviewInteractor module) {
        return new TrackHelperFactory(module);
    }

    /**
     * get() delegates here with the stored module. Under PreviewComponent's DoubleCheck wrapper,
     * trackHelper() is called once per component.
     */
    public static PreviewTrackHelper provideTrackHelper(PicAndVideoPreviewInteractor module) {
        PreviewTrackHelper trackHelper = module.trackHelper();
        Preconditions.checkNotNull(trackHelper, "Cannot return null from a non-@Nullable @Provides method");
        return trackHelper;
    }
}
