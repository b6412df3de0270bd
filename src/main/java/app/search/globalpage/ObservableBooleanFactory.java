package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.q0.f;

/**
 * Supplies interactor.booleanObservable() to Dagger. Every get() calls it again, so nothing is
 * cached here.
 */
public final class ObservableBooleanFactory implements Factory<f<Boolean>> {

    public final GlobalSearchBuilder.Interactor component;

    public ObservableBooleanFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public f<Boolean> get() {
        return provideBooleanObservable(component);
    }

    public static ObservableBooleanFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableBooleanFactory(interactor);
    }

    public static f<Boolean> provideBooleanObservable(GlobalSearchBuilder.Interactor interactor) {
        // A null return throws NullPointerException with this message.
        return Preconditions.checkNotNull(interactor.booleanObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
