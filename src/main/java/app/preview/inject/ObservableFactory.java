/*
 * Exposes the interactor's drag event stream as a Dagger factory of Observable<DragState>,
 * rejecting a null stream with a NullPointerException. get() and the static provideObservable
 * share one path.
 */
package app.preview.inject;

import app.preview.drag.DragState;
import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies the module's drag event observable, which PreviewComponent.getEvents() returns. Each
 * get() asks the module again.
 */
public final class ObservableFactory implements Factory<Observable<DragState>> {
    public final PicAndVideoPreviewInteractor module;

    @Override
    public Observable<DragState> get() {
        return provideObservable(this.module);
    }

    public ObservableFactory(PicAndVideoPreviewInteractor module) {
        this.module = module;
    }

    /**
     * PreviewComponent wraps this factory in DoubleCheck, so through that component the module's
     * stream is requested only once and then reused.
     */
    public static ObservableFactory create(PicAndVideoPreviewInteractor module) {
        return new ObservableFactory(module);
    }

    public static Observable<DragState> provideObservable(PicAndVideoPreviewInteractor module) {
        // The module's value is held as a raw Observable and cast back on return, so the DragState
        // element type is not checked at runtime.
        Observable observable = module.dragEventObservable();
        Preconditions.checkNotNull(observable, "Cannot return null from a non-@Nullable @Provides method");
        return (Observable) observable;
    }
}
