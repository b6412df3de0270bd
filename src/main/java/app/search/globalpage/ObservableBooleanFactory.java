/*
 * Turns the interactor's Boolean subject into a Factory result. get() forwards to the static
 * provider, which checks the value is not null before returning it.
 */
package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

/**
 * Supplies interactor.createBooleanSubject() to Dagger. Every get() calls it again, so nothing is
 * cached here.
 */
public final class ObservableBooleanFactory implements Factory<Subject<Boolean>> {

    public final GlobalSearchBuilder.Interactor component;

    public ObservableBooleanFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Subject<Boolean> get() {
        return provideBooleanObservable(component);
    }

    public static ObservableBooleanFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableBooleanFactory(interactor);
    }

    public static Subject<Boolean> provideBooleanObservable(GlobalSearchBuilder.Interactor interactor) {
        // The return type is Subject, so holders can both push Boolean values and subscribe to
        // them. A null return throws NullPointerException with this message.
        return Preconditions.checkNotNull(interactor.createBooleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
