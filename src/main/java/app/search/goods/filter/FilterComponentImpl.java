/*
 * Wires the filter controller's members: the builder collects a view holder module and a
 * dependency, both required, and the component turns the module into a cached presenter provider.
 * Calling inject hands the controller its presenter, the sticker action stream and the filter tag
 * callback, which must happen before the controller attaches because onAttach reads those fields.
 */
package app.search.goods.filter;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class FilterComponentImpl implements FilterBuilder.FilterComponent {
  public final FilterBuilder.FilterDependency dependency;

  public Provider<GoodsFilterHolder> presenterProvider;

  public FilterComponentImpl(FilterBuilder.FilterViewHolder presenterModule,
      FilterBuilder.FilterDependency filterDependencyParam) {
    this.dependency = filterDependencyParam;
    initialize(presenterModule,filterDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final FilterBuilder.FilterViewHolder presenterModule,
      final FilterBuilder.FilterDependency filterDependencyParam) {
    // DoubleCheck caches the first GoodsFilterHolder, so repeated injections with this component
    // reuse one presenter instead of creating a new holder each time.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(presenterModule));
  }

  @Override
  public void inject(FilterController controller) {
    injectFilterController(controller);
  }

  /**
   * Throws NullPointerException if the dependency returns null for either member, so a controller
   * is not left with a null stream or callback by this method.
   */
  public final FilterController injectFilterController(FilterController instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    FilterControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(dependency.getStickerActionObservable(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerInjector.injectGeneralFilterListener(instance, Preconditions.checkNotNull(dependency.getGeneralFilterListener(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public FilterBuilder.FilterViewHolder presenterModule;

    public FilterBuilder.FilterDependency filterDependencyParam;

    public Builder() {
    }

    public Builder setModule(FilterBuilder.FilterViewHolder presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setDependency(FilterBuilder.FilterDependency filterDependencyParam) {
      this.filterDependencyParam = Preconditions.checkNotNull(filterDependencyParam);
      return this;
    }

    public FilterBuilder.FilterComponent build() {
      // Throws IllegalStateException when setModule or setDependency was not called; passing null
      // to either setter fails earlier with NullPointerException.
      Preconditions.checkBuilderRequirement(presenterModule, FilterBuilder.FilterViewHolder.class);
      Preconditions.checkBuilderRequirement(filterDependencyParam, FilterBuilder.FilterDependency.class);
      return new FilterComponentImpl(presenterModule, filterDependencyParam);
    }
  }
}
