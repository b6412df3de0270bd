/*
 * Adapts the interactor's String Observer to the Factory interface. get() forwards to the static
 * provider, which rejects null before returning.
 */
package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

/**
 * Dagger factory over interactor.getKeywordSingle(). It returns whatever the interactor hands back and
 * never memoizes it.
 */
public final class SingleStringFactory implements Factory<Observer<String>> {

    /**
     * Only state; it is set once by the constructor and never reassigned.
     */
    public final GlobalSearchBuilder.Interactor component;

    public SingleStringFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observer<String> get() {
        return provideStringSingle(component);
    }

    public static SingleStringFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SingleStringFactory(interactor);
    }

    public static Observer<String> provideStringSingle(GlobalSearchBuilder.Interactor interactor) {
        // Throws NullPointerException with this message if the interactor hands back null.
        return Preconditions.checkNotNull(interactor.getKeywordSingle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
