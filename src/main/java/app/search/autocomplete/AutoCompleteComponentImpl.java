/*
 * Builds the autocomplete dependency graph and injects it into an AutoCompleteController. Builder
 * collects a router module and a dependency object, and build() rejects a missing one before
 * constructing the component. The constructor stores the dependency and calls initialize, which
 * wraps four router-based factories in DoubleCheck so each provider yields one cached instance for
 * the life of the component. inject then fills the controller through
 * AutoCompleteControllerInjector, taking values from those providers and from the dependency's
 * accessors. Each accessor value is null-checked at injection time.
 */
package app.search.autocomplete;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import search.tracking.SearchTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

public final class AutoCompleteComponentImpl implements AutoCompleteBuilder.AutoCompleteComponent {
  /**
   * Kept so the activity and the streams are read from the dependency on each injection rather
   * than captured at construction.
   */
  public final AutoCompleteBuilder.AutoCompleteDependency autoCompleteDependency;

  public Provider<AutoCompletePresenter> presenterProvider;

  public Provider<SearchState> stateProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  /**
   * Supplies the SearchTracker that injectTrackHelper stores on the controller.
   */
  public Provider<SearchTracker> itemBinderProvider;

  public AutoCompleteComponentImpl(AutoCompleteBuilder.AutoCompleteRouter autoCompleteRouter,
      AutoCompleteBuilder.AutoCompleteDependency autoCompleteDependency) {
    this.autoCompleteDependency = autoCompleteDependency;
    // Must run before any injection: the provider fields start null, so skipping this would make
    // injectAutoCompleteController throw on its first provider get().
    initialize(autoCompleteRouter, autoCompleteDependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final AutoCompleteBuilder.AutoCompleteRouter autoCompleteRouter,
      final AutoCompleteBuilder.AutoCompleteDependency autoCompleteDependency) {
    // DoubleCheck memoizes the factory's result with locking, so repeated inject calls on one
    // component share the same presenter, state, adapter and tracker.
    this.presenterProvider = DoubleCheck.provider(AutoCompletePresenterFactory.create(autoCompleteRouter));
    this.stateProvider = DoubleCheck.provider(AutoCompleteRepoFactory.create(autoCompleteRouter));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(autoCompleteRouter));
    this.itemBinderProvider = DoubleCheck.provider(TrackHelperFactory.create(autoCompleteRouter));
  }

  @Override
  public void inject(AutoCompleteController autoCompleteController) {
    injectAutoCompleteController(autoCompleteController);
  }

  public final AutoCompleteController injectAutoCompleteController(
      AutoCompleteController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // checkNotNull throws NullPointerException with this message if the dependency returns null,
    // failing the injection part-way with earlier fields already set.
    AutoCompleteControllerInjector.injectActivity(instance, Preconditions.checkNotNull(autoCompleteDependency.activity(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectKeywordObservable(instance, Preconditions.checkNotNull(autoCompleteDependency.keywordStream(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectResultTypeObservable(instance, Preconditions.checkNotNull(autoCompleteDependency.pageInfoStream(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectState(instance, stateProvider.get());
    AutoCompleteControllerInjector.injectAdapter(instance, adapterProvider.get());
    AutoCompleteControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(autoCompleteDependency.actionDataSingle(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectEventSubject(instance, Preconditions.checkNotNull(autoCompleteDependency.actionStream(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectClickObservable(instance, Preconditions.checkNotNull(autoCompleteDependency.closeSingle(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectFeedObservable(instance, Preconditions.checkNotNull(autoCompleteDependency.stackChangeStream(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectSearchResultObservable(instance, Preconditions.checkNotNull(autoCompleteDependency.stackSingle(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectCurrentStackType(instance, Preconditions.checkNotNull(autoCompleteDependency.getStackType(), "Cannot return null from a non-@Nullable component method"));
    AutoCompleteControllerInjector.injectTrackHelper(instance, itemBinderProvider.get());
    return instance;
  }

  public static final class Builder {
    public AutoCompleteBuilder.AutoCompleteRouter autoCompleteRouter;

    public AutoCompleteBuilder.AutoCompleteDependency autoCompleteDependency;

    public AutoCompleteBuilder.AutoCompleteComponent build() {
      // Throws IllegalStateException when setModule or setDependencies was never called, so a
      // component never exists without both inputs.
      Preconditions.checkBuilderRequirement(autoCompleteRouter, AutoCompleteBuilder.AutoCompleteRouter.class);
      Preconditions.checkBuilderRequirement(autoCompleteDependency, AutoCompleteBuilder.AutoCompleteDependency.class);
      return new AutoCompleteComponentImpl(autoCompleteRouter, autoCompleteDependency);
    }

    public Builder setModule(AutoCompleteBuilder.AutoCompleteRouter autoCompleteRouter) {
      // Null is rejected here, at the setter, rather than later in build().
      this.autoCompleteRouter = Preconditions.checkNotNull(autoCompleteRouter);
      return this;
    }

    public Builder setDependencies(
        AutoCompleteBuilder.AutoCompleteDependency autoCompleteDependency) {
      this.autoCompleteDependency = Preconditions.checkNotNull(autoCompleteDependency);
      return this;
    }
  }
}
