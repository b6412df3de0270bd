/*
 * Wires the skin detect solution screen's dependencies together through Dagger. The Builder
 * collects a module and a parent component, build() checks that both were given, and the
 * constructor runs initialize(). initialize() wraps every module factory in a DoubleCheck, so each
 * dependency is created once, on first request, and then reused. inject() gives the controller its
 * presenter and eight fields from those providers, while activity(), toolbarClickObserver(),
 * alphaChangeObservable() and toolbarIconState() expose further providers to code holding the
 * component. Because each provider memoizes, the controller and activity() see the same activity
 * instance.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.repo.SkinDetectSolutionRepository;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track.SkinSolutionTrackHelper;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class DaggerSkinDetectSolutionBuilder_Component implements SkinDetectSolutionBuilder.Component {
  /**
   * Each provider field is filled once by initialize() and memoizes: the first get() calls the
   * module, and later calls return that same object for the life of this component.
   */
  public Provider<SkinDetectSolutionPresenter> presenterProvider;

  public Provider<String> intentSkinCategoryProvider;

  public Provider<String> intentSkinSubCategoryProvider;

  public Provider<XhsActivity> activityProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<SkinDetectSolutionRepository> nearbyRepositoryProvider;

  public Provider<SkinSolutionTrackHelper> trackHelperProvider;

  public Provider<Observer<ToolbarUIState>> btnStateObserverProvider;

  public Provider<Observable<ToolbarClickAction>> toolbarClickActionObservableProvider;

  public Provider<Observable<Float>> toolbarAlphaChangeObservableProvider;

  public Provider<Observer<ToolbarClickAction>> toolbarClickActionObserverProvider;

  public Provider<Observable<ToolbarUIState>> btnStateObservableProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * arguments are non-null.
   */
  private DaggerSkinDetectSolutionBuilder_Component(SkinDetectSolutionBuilder.Module moduleParam,
      SkinDetectSolutionBuilder.ParentComponent parentComponentParam) {
    initialize(moduleParam, parentComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only moduleParam feeds the factories. Each DoubleCheck is lazy, so no module method runs here,
   * only at the first get() on the matching provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SkinDetectSolutionBuilder.Module moduleParam,
      final SkinDetectSolutionBuilder.ParentComponent parentComponentParam) {
    this.presenterProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_PresenterFactory.create(moduleParam));
    this.intentSkinCategoryProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_IntentSkinCategoryFactory.create(moduleParam));
    this.intentSkinSubCategoryProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_IntentSkinSubCategoryFactory.create(moduleParam));
    this.activityProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_ActivityFactory.create(moduleParam));
    this.adapterProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_AdapterFactory.create(moduleParam));
    this.nearbyRepositoryProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_NearbyRepositoryFactory.create(moduleParam));
    this.trackHelperProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_TrackHelperFactory.create(moduleParam));
    this.btnStateObserverProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_BtnStateObserverFactory.create(moduleParam));
    this.toolbarClickActionObservableProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_ToolbarClickActionObservableFactory.create(moduleParam));
    this.toolbarAlphaChangeObservableProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_ToolbarAlphaChangeObservableFactory.create(moduleParam));
    this.toolbarClickActionObserverProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_ToolbarClickActionObserverFactory.create(moduleParam));
    this.btnStateObservableProvider = DoubleCheck.provider(SkinDetectSolutionBuilder_Module_BtnStateObservableFactory.create(moduleParam));
  }

  /**
   * The presenter goes first, through the framework's PresenterInjector, and the fields follow
   * through the generated members injector. Each get() either creates the value or returns the
   * cached one, so two controllers injected by one component would share the same presenter and
   * adapter.
   */
  private SkinDetectSolutionController injectSkinDetectSolutionController(
      SkinDetectSolutionController instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    SkinDetectSolutionController_MembersInjector.injectIntentCategory(instance, intentSkinCategoryProvider.get());
    SkinDetectSolutionController_MembersInjector.injectIntentSubCategory(instance, intentSkinSubCategoryProvider.get());
    SkinDetectSolutionController_MembersInjector.injectActivity(instance, activityProvider.get());
    SkinDetectSolutionController_MembersInjector.injectAdapter(instance, adapterProvider.get());
    SkinDetectSolutionController_MembersInjector.injectRepo(instance, nearbyRepositoryProvider.get());
    SkinDetectSolutionController_MembersInjector.injectTrackHelper(instance, trackHelperProvider.get());
    SkinDetectSolutionController_MembersInjector.injectToolbarUIStateObserver(instance, btnStateObserverProvider.get());
    SkinDetectSolutionController_MembersInjector.injectToolbarClickActionObservable(instance, toolbarClickActionObservableProvider.get());
    return instance;
  }

  /**
   * These accessors hand out the same memoized instances. Two of them expose the click observer
   * and the toolbar state observable, which are the opposite types from the click observable and
   * state observer injected into the controller.
   */
  @Override
  public XhsActivity activity() {
    return activityProvider.get();
  }

  @Override
  public Observer<ToolbarClickAction> toolbarClickObserver() {
    return toolbarClickActionObserverProvider.get();
  }

  @Override
  public Observable<Float> alphaChangeObservable() {
    return toolbarAlphaChangeObservableProvider.get();
  }

  @Override
  public Observable<ToolbarUIState> toolbarIconState() {
    return btnStateObservableProvider.get();
  }

  @Override
  public void inject(SkinDetectSolutionController controller) {
    injectSkinDetectSolutionController(controller);
  }

  /**
   * Both setters must be called before build(). They throw a NullPointerException on null, and
   * build() throws an IllegalStateException naming whichever of the two is still unset, checking
   * the module first.
   */
  public static final class Builder {
    public SkinDetectSolutionBuilder.Module module;

    public SkinDetectSolutionBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public SkinDetectSolutionBuilder.Component build() {
      if(module == null) {
        throw new IllegalStateException(SkinDetectSolutionBuilder.Module.class.getCanonicalName() + " must be set");
      }
      if(parentComponent == null) {
        throw new IllegalStateException(SkinDetectSolutionBuilder.ParentComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSkinDetectSolutionBuilder_Component(module, parentComponent);
    }

    public Builder module(SkinDetectSolutionBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(SkinDetectSolutionBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
