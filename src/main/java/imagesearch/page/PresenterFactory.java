/*
 * Supplies the ItemListHolder presenter from ImageSearchModule.presenter, which wraps the page's
 * RecyclerView. DaggerImageSearchComponent memoizes it, so the controller gets a single presenter.
 */
package imagesearch.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<ItemListHolder> {
    /**
     * Despite its name, this holds the module, not ImageSearchDependency.
     */
    public final ImageSearchBuilder.ImageSearchModule dependency;

    public PresenterFactory(ImageSearchBuilder.ImageSearchModule dependency) {
        this.dependency = dependency;
    }

    public static PresenterFactory create(ImageSearchBuilder.ImageSearchModule dependency) {
        return new PresenterFactory(dependency);
    }

    public static ItemListHolder providePresenter(ImageSearchBuilder.ImageSearchModule instance) {
        ItemListHolder itemListHolderPresenter = instance.presenter();
        // A null from the module throws a NullPointerException here, so this provider never
        // returns null.
        Preconditions.checkNotNull(itemListHolderPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return itemListHolderPresenter;
    }

    @Override // javax.inject.Provider
    public ItemListHolder get() {
        return providePresenter(this.dependency);
    }
}
