/*
 * Hands the screen's XhsActivity to ImageSearchComponent, which wraps create(module) in
 * DoubleCheck so the module is asked only once per component.
 */
package imagesearch;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {

  public final ImageSearchBuilder.ImageSearchModule module;

  public ActivityProvider(ImageSearchBuilder.ImageSearchModule module) {
    this.module = module;
  }

  @Override
  public XhsActivity get() {
    return provideActivity(module);
  }

  public static ActivityProvider create(ImageSearchBuilder.ImageSearchModule module) {
    return new ActivityProvider(module);
  }

  public static XhsActivity provideActivity(ImageSearchBuilder.ImageSearchModule instance) {
    // checkNotNull throws NullPointerException with this message if the module was built with a
    // null activity, instead of returning null.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
