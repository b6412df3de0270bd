/*
 * Dagger provider for the list view: get() delegates to providePresenter, which asks the module
 * for a UserListView and rejects null.
 */
package app.follow.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<UserListView> {
	public final RecommendUserBuilder.RecommendUserModule module;
	
	public PresenterFactory(final RecommendUserBuilder.RecommendUserModule module) {
		super();
		this.module = module;
	}
	
	public static PresenterFactory create(final RecommendUserBuilder.RecommendUserModule module) {
		return new PresenterFactory(module);
	}

	public static UserListView providePresenter(final RecommendUserBuilder.RecommendUserModule module) {
	UserListView presenter;
	// presenter() wraps the module's view in a new UserListView on every call, so views are not
	// shared between get() calls.
	presenter = module.presenter();
	Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
	return presenter;
}

	@Override
	public UserListView get() {
		return PresenterFactory.providePresenter(module);
	}

}
