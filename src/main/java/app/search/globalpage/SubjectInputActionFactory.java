package app.search.globalpage;

import search.model.SearchInputAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.q0.c_2;

/**
 * Supplies interactor.inputActionSubject() without caching. Consumers share one object only when
 * the interactor keeps returning it.
 */
public final class SubjectInputActionFactory implements Factory<c_2<SearchInputAction>> {

    public final GlobalSearchBuilder.Interactor component;

    public SubjectInputActionFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public c_2<SearchInputAction> get() {
        return provideSubject(component);
    }

    public static SubjectInputActionFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SubjectInputActionFactory(interactor);
    }

    public static c_2<SearchInputAction> provideSubject(GlobalSearchBuilder.Interactor interactor) {
        // Null is rejected with NullPointerException, so injected consumers never see null.
        return Preconditions.checkNotNull(interactor.inputActionSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
