/*
 * Dagger factory that supplies the MultiTypeAdapter by asking the interactor for it; get delegates
 * to the static provideAdapter, which callers can also use without an instance.
 */
package search.result.user;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final UserResultBuilder.UserResultInteractor component;

    public AdapterProvider(UserResultBuilder.UserResultInteractor interactor) {
        this.component = interactor;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.component);
    }

    public static AdapterProvider create(UserResultBuilder.UserResultInteractor interactor) {
        return new AdapterProvider(interactor);
    }

    public static MultiTypeAdapter provideAdapter(UserResultBuilder.UserResultInteractor interactor) {
        MultiTypeAdapter multiTypeAdapter = interactor.provideAdapter();
        // Fails fast with a NullPointerException carrying this message if the interactor returns
        // null, since the binding is not nullable.
        Preconditions.checkNotNull(multiTypeAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return multiTypeAdapter;
    }
}
