/*
 * Exposes the interactor's PublishSubject of SearchInputAction values through the Factory
 * interface. get() passes the stored interactor to the static provider, which null-checks the
 * result, and create(...) only calls the constructor.
 */
package app.search.globalpage;

import search.model.SearchInputAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

/**
 * Supplies interactor.getToolbarEventSubject() without caching. Consumers share one object only when
 * the interactor keeps returning it.
 */
public final class SubjectInputActionFactory implements Factory<PublishSubject<SearchInputAction>> {

    public final GlobalSearchBuilder.Interactor component;

    public SubjectInputActionFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public PublishSubject<SearchInputAction> get() {
        return provideSubject(component);
    }

    public static SubjectInputActionFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SubjectInputActionFactory(interactor);
    }

    public static PublishSubject<SearchInputAction> provideSubject(GlobalSearchBuilder.Interactor interactor) {
        // A PublishSubject does not replay, so subscribers see only actions emitted after they
        // subscribe. A null subject throws NullPointerException with this message.
        return Preconditions.checkNotNull(interactor.getToolbarEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
