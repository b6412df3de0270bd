/*
 * Supplies the Observer<DragState> that receives the controller's drag action events, taken from
 * the interactor module. A null observer is rejected with a NullPointerException.
 */
package app.preview.inject;

import app.preview.drag.DragState;
import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class SubjectFactory implements Factory<Observer<DragState>> {
    public final PicAndVideoPreviewInteractor module;

    @Override
    public Observer<DragState> get() {
        return provideSubject(this.module);
    }

    public SubjectFactory(PicAndVideoPreviewInteractor module) {
        this.module = module;
    }

    /**
     * PreviewComponent wraps this factory in DoubleCheck, so every controller injected by one
     * component gets the same observer.
     */
    public static SubjectFactory create(PicAndVideoPreviewInteractor module) {
        return new SubjectFactory(module);
    }

    public static Observer<DragState> provideSubject(PicAndVideoPreviewInteractor module) {
        // The module's value is held as a raw Observer and cast back on return, so the DragState
        // element type is not enforced at runtime.
        Observer observer = module.dragEventObserver();
        Preconditions.checkNotNull(observer, "Cannot return null from a non-@Nullable @Provides method");
        return (Observer) observer;
    }
}
