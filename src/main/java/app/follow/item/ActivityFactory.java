/*
 * Supplies the recommend-user module's activity to a Dagger graph: get() forwards to the static
 * provideActivity, which reads the module's activity and rejects null.
 */
package app.follow.item;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<XhsActivity> {
	public final RecommendUserBuilder.RecommendUserModule module;
	
	public ActivityFactory(final RecommendUserBuilder.RecommendUserModule module) {
		super();
		this.module = module;
	}
	
	public static ActivityFactory create(final RecommendUserBuilder.RecommendUserModule module) {
		return new ActivityFactory(module);
	}

	public static XhsActivity provideActivity(final RecommendUserBuilder.RecommendUserModule module) {
	XhsActivity activity;
	activity = module.getActivity();
	// Dagger's Preconditions throws NullPointerException here, so a null activity fails at
	// injection time rather than inside a dependent.
	Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
	return activity;
}

	@Override
	public XhsActivity get() {
		return ActivityFactory.provideActivity(module);
	}

}
