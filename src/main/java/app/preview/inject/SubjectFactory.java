package app.preview.inject;

import app.preview.drag.DragState;
import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.x;

/**
 * Supplies the module's drag event observer, which the controller receives as its action events.
 */
public final class SubjectFactory implements Factory<x<DragState>> {
    public final PicAndVideoPreviewInteractor module;

    @Override
    public x<DragState> get() {
        return provideSubject(this.module);
    }

    public SubjectFactory(PicAndVideoPreviewInteractor module) {
        this.module = module;
    }

    public static SubjectFactory create(PicAndVideoPreviewInteractor module) {
        return new SubjectFactory(module);
    }

    public static x<DragState> provideSubject(PicAndVideoPreviewInteractor module) {
        x observer = module.dragEventObserver();
        // Null is rejected here. The cast to the DragState-typed return is unchecked at runtime.
        Preconditions.checkNotNull(observer, "Cannot return null from a non-@Nullable @Provides method");
        return (x) observer;
    }
}
