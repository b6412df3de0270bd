/*
 * Dagger factory that supplies the activity held by NearbySearchBuilder.Module: get() delegates to
 * the static provideActivity, which asks the module for the activity and rejects a null result.
 */
package nearby;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
  public final NearbySearchBuilder.Module module;

  public ActivityProvider(NearbySearchBuilder.Module module) {
    this.module = module;
  }

  public static XhsActivity provideActivity(NearbySearchBuilder.Module instance) {
    XhsActivity provider = instance.activity();
    // A null from module.activity() fails here with the quoted message instead of being passed on
    // to whoever requested the activity.
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityProvider create(NearbySearchBuilder.Module instance) {
    return new ActivityProvider(instance);
  }

  @Override
  public XhsActivity get() {
    return provideActivity(module);
  }
}
