/*
 * Dagger factory that gets the tag-group presenter from TagGroupScope.presenter(). That method
 * makes a new presenter around the scope's binder on every call. TagGroupComponentImpl wraps this
 * factory in DoubleCheck, so the component creates and reuses only one presenter.
 */
package l.f0.g.p.g.d0.y.tagGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<TagGroupPresenter> {
    public final TagGroupBuilder.TagGroupScope module;

    public PresenterProvider(TagGroupBuilder.TagGroupScope tagGroupScope) {
        this.module = tagGroupScope;
    }

    public static PresenterProvider create(TagGroupBuilder.TagGroupScope tagGroupScope) {
        return new PresenterProvider(tagGroupScope);
    }

    public static TagGroupPresenter providePresenter(TagGroupBuilder.TagGroupScope tagGroupScope) {
        TagGroupPresenter presenter = tagGroupScope.presenter();
        // If the scope returns null, this throws a NullPointerException with this message instead
        // of passing null on to the controller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public TagGroupPresenter get() {
        return providePresenter(this.module);
    }
}
