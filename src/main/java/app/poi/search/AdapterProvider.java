/*
 * Dagger factory for the MultiTypeAdapter built by the module's provideAdapter(); the component
 * wraps it in DoubleCheck and injects the single result into the fragment's adapter field.
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public AdapterProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static AdapterProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new AdapterProvider(appDependencies);
  }

  public static MultiTypeAdapter provideAdapter(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module on each invocation; only the component's DoubleCheck turns this into one
   * shared adapter.
   */
  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(appDependencies);
  }
}
