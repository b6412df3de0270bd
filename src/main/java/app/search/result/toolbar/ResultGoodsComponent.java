/*
 * A Dagger component that fills a ResultGoodsController. The presenter comes from the module
 * through a caching provider, and the six stream fields come from the parent dependency. The
 * Builder collects the module and the dependency, and build checks that both were given. The
 * constructor stores the dependency and then creates the provider, before any inject call can use
 * it.
 */
package app.search.result.toolbar;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ResultGoodsComponent implements ResultToolbarBuilder.ResultToolbarComponent {
  public Provider<ResultToolbarPresenter> presenterProvider;

  public final ResultToolbarBuilder.ResultToolbarDependency component;

  public ResultGoodsComponent(ResultToolbarBuilder.Module module, ResultToolbarBuilder.ResultToolbarDependency component) {
    this.component = component;
    initialize(module, component);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final ResultToolbarBuilder.Module module,
      final ResultToolbarBuilder.ResultToolbarDependency component) {
    // DoubleCheck memoizes the factory, so module.presenter() runs at most once per component and
    // every controller injected here gets the same presenter instance.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
  }

  @Override
  public void inject(ResultGoodsController controller) {
    injectController(controller);
  }

  /**
   * The presenter goes in first, then each stream. A null from any dependency method fails fast
   * here, instead of surfacing later as an uninitialized-property error in the controller's
   * onAttach.
   */
  public final ResultGoodsController injectController(ResultGoodsController controller) {
    PresenterInjector.injectPresenter(controller, presenterProvider.get());
    // The dependency's method names differ from the field names: eventSubject feeds
    // searchActionObservable, getTrackEvents feeds searchToolbarEventObservable, searchClickSingle
    // feeds the arrange observer, and so on down this list.
    ResultGoodsMembersInjector.setSearchActionObservable(controller, Preconditions.checkNotNull(component.eventSubject(), "Cannot return null from a non-@Nullable component method"));
    ResultGoodsMembersInjector.setSearchToolbarEventObservable(controller, Preconditions.checkNotNull(component.getTrackEvents(), "Cannot return null from a non-@Nullable component method"));
    ResultGoodsMembersInjector.setGoodsArrangeChangeObserver(controller, Preconditions.checkNotNull(component.searchClickSingle(), "Cannot return null from a non-@Nullable component method"));
    ResultGoodsMembersInjector.setToolBarSearchTextObservable(controller, Preconditions.checkNotNull(component.inputTextStream(), "Cannot return null from a non-@Nullable component method"));
    ResultGoodsMembersInjector.setGoodsSingleArrangementObservable(controller, Preconditions.checkNotNull(component.searchParamStream(), "Cannot return null from a non-@Nullable component method"));
    ResultGoodsMembersInjector.setSearchResultTabObservable(controller, Preconditions.checkNotNull(component.getNoteUpdates(), "Cannot return null from a non-@Nullable component method"));
    return controller;
  }

  public static final class Builder {
    public ResultToolbarBuilder.Module module;

    public ResultToolbarBuilder.ResultToolbarDependency component;

    public Builder() {
    }

    public Builder module(ResultToolbarBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(ResultToolbarBuilder.ResultToolbarDependency component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws if module or component was never set; the two setters above already reject null
     * arguments.
     */
    public ResultToolbarBuilder.ResultToolbarComponent build() {
      Preconditions.checkBuilderRequirement(module, ResultToolbarBuilder.Module.class);
      Preconditions.checkBuilderRequirement(component, ResultToolbarBuilder.ResultToolbarDependency.class);
      return new ResultGoodsComponent(module, component);
    }
  }
}
