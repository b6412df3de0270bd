/*
 * Supplies the preview's XhsActivity by asking the interactor module for it. get() and the static
 * provideActivity share one path, and a null activity from the module is rejected with a
 * NullPointerException carrying the message below.
 */
package app.preview.inject;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<XhsActivity> {
    public final PicAndVideoPreviewInteractor module;

    @Override
    public XhsActivity get() {
        return provideActivity(this.module);
    }

    public ActivityFactory(PicAndVideoPreviewInteractor module) {
        this.module = module;
    }

    public static ActivityFactory create(PicAndVideoPreviewInteractor module) {
        return new ActivityFactory(module);
    }

    /**
     * Static so a caller can resolve the activity straight from a module without building a
     * factory; get() routes through here with the stored module.
     */
    public static XhsActivity provideActivity(PicAndVideoPreviewInteractor module) {
        XhsActivity activity = module.activity();
        // Dagger's checkNotNull throws NullPointerException with this message, so a missing
        // activity fails here rather than at a later use.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
