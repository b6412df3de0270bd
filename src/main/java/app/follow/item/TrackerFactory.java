/*
 * Dagger provider for the page tracker: get() delegates to provideTracker, which reads the
 * module's tracker and rejects null.
 */
package app.follow.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<RecommendTracker> {
	public final RecommendUserBuilder.RecommendUserModule module;
	
	public TrackerFactory(final RecommendUserBuilder.RecommendUserModule module) {
		super();
		this.module = module;
	}
	
	public static TrackerFactory create(final RecommendUserBuilder.RecommendUserModule module) {
		return new TrackerFactory(module);
	}

	public static RecommendTracker provideTracker(final RecommendUserBuilder.RecommendUserModule module) {
	RecommendTracker tracker;
	// The module creates its tracker once, so each injected consumer shares the same startTime and
	// exposure tracker.
	tracker = module.getTracker();
	Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
	return tracker;
}

	@Override
	public RecommendTracker get() {
		return TrackerFactory.provideTracker(module);
	}

}
