package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.r;

public final class ObservableStringFactory implements Factory<r<String>> {

    public final GlobalSearchBuilder.Interactor component;

    /**
     * The interactor is stored without a check, so a null one fails only when get() first runs.
     */
    public ObservableStringFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public r<String> get() {
        return provideStringObservable(component);
    }

    public static ObservableStringFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableStringFactory(interactor);
    }

    public static r<String> provideStringObservable(GlobalSearchBuilder.Interactor interactor) {
        // Throws NullPointerException with this message if stringObservable() returns null.
        return Preconditions.checkNotNull(interactor.stringObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
