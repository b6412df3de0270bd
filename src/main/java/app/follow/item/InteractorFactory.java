/*
 * Dagger provider for the user item action consumer: get() delegates to provideInteractor, which
 * asks the module to create one and rejects null.
 */
package app.follow.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.search.user.UserItemActionConsumer;

public final class InteractorFactory implements Factory<UserItemActionConsumer> {
	public final RecommendUserBuilder.RecommendUserModule module;
	
	public InteractorFactory(final RecommendUserBuilder.RecommendUserModule module) {
		super();
		this.module = module;
	}
	
	public static InteractorFactory create(final RecommendUserBuilder.RecommendUserModule module) {
		return new InteractorFactory(module);
	}

	public static UserItemActionConsumer provideInteractor(final RecommendUserBuilder.RecommendUserModule module) {
	UserItemActionConsumer interactor;
	// createInteractor builds a new presenter on each call, so each get() returns a fresh instance
	// that shares the module's adapter, search pager, controller and tracker.
	interactor = module.createInteractor();
	Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
	return interactor;
}

	@Override
	public UserItemActionConsumer get() {
		return InteractorFactory.provideInteractor(module);
	}

}
