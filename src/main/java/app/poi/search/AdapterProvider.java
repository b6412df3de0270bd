package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

/**
 * Unscoped: each get() calls provideAdapter() on appDependencies. Sharing one adapter depends on
 * the component's DoubleCheck wrapper, and null throws NullPointerException.
 */
public final class AdapterProvider implements Factory<MultiTypeAdapter> {

  public final PageContract.AppDependencies appDependencies;

  public AdapterProvider(PageContract.AppDependencies appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static AdapterProvider create(PageContract.AppDependencies appDependencies) {
    return new AdapterProvider(appDependencies);
  }

  public static MultiTypeAdapter provideAdapter(PageContract.AppDependencies instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(appDependencies);
  }
}
