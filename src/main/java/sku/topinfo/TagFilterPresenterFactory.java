/*
 * Dagger factory that obtains TagFilterPresenter from the TagFilterBinderBuilder module.
 */
package sku.topinfo;

import sku.topinfo.TagFilterModule.TagFilterBinderBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagFilterPresenterFactory implements Factory<TagFilterPresenter> {
    private final TagFilterBinderBuilder module;

    public TagFilterPresenterFactory(TagFilterBinderBuilder tagFilterBinderBuilder) {
        this.module = tagFilterBinderBuilder;
    }

    public static TagFilterPresenterFactory create(TagFilterBinderBuilder tagFilterBinderBuilder) {
        return new TagFilterPresenterFactory(tagFilterBinderBuilder);
    }

    public static TagFilterPresenter providePresenter(TagFilterBinderBuilder tagFilterBinderBuilder) {
        // Calls module.presenter() directly, so each call yields a new presenter; a null result
        // throws NullPointerException with the given message.
        return (TagFilterPresenter) Preconditions.checkNotNull(tagFilterBinderBuilder.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No caching here; DaggerTagFilterComponent wraps this factory in DoubleCheck to keep one
     * instance.
     */
    public TagFilterPresenter get() {
        return providePresenter(this.module);
    }
}
