/*
 * Builds the object graph for the skin-detect history page. The Builder collects a module and a
 * parent component, and build() checks that both are set before it constructs the component.
 * initialize then wraps each module factory in DoubleCheck, so each binding is made at most once
 * per component instance. The component hands those cached objects out through its accessor
 * methods and writes them into a SkinDetectHistoryController through inject. Because the accessors
 * and the injection read the same cached providers, the controller and any caller of activity()
 * get the same instance.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.repo.SkinDetectHistoryRepository;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.track.SkinHistoryTrackHelper;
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

public final class DaggerSkinDetectHistoryBuilder_Component implements SkinDetectHistoryBuilder.Component {
  /**
   * Each provider field is assigned once in initialize and holds a DoubleCheck wrapper. The first
   * get() calls the module, and every later get() returns that same object.
   */
  public Provider<XhsActivity> activityProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<Observable<ToolbarUIState>> btnStateObservableProvider;

  public Provider<Observer<ToolbarUIState>> btnStateObserverProvider;

  public Provider<SkinDetectHistoryPresenter> presenterProvider;

  public Provider<SkinDetectHistoryRepository> repositoryProvider;

  public Provider<Observable<Float>> toolbarAlphaChangeObservableProvider;

  public Provider<Observable<ToolbarClickAction>> toolbarClickActionObservableProvider;

  public Provider<Observer<ToolbarClickAction>> toolbarClickActionObserverProvider;

  public Provider<SkinHistoryTrackHelper> trackHelperProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * rejected a missing module or parent component.
   */
  private DaggerSkinDetectHistoryBuilder_Component(SkinDetectHistoryBuilder.Module builderModuleParam, SkinDetectHistoryBuilder.ParentComponent parentComponentParam) {
    initialize(builderModuleParam, parentComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory reads only the module and no other provider, so the order of these assignments
   * does not change what any of them returns.
   */
  private void initialize(final SkinDetectHistoryBuilder.Module builderModuleParam, final SkinDetectHistoryBuilder.ParentComponent parentComponentParam) {
    this.presenterProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_PresenterFactory.create(builderModuleParam));
    this.activityProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_ActivityFactory.create(builderModuleParam));
    this.adapterProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_AdapterFactory.create(builderModuleParam));
    this.repositoryProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_RepositoryFactory.create(builderModuleParam));
    this.trackHelperProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_TrackHelperFactory.create(builderModuleParam));
    this.btnStateObserverProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_BtnStateObserverFactory.create(builderModuleParam));
    this.toolbarClickActionObservableProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_ToolbarClickActionObservableFactory.create(builderModuleParam));
    this.toolbarAlphaChangeObservableProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_ToolbarAlphaChangeObservableFactory.create(builderModuleParam));
    this.toolbarClickActionObserverProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_ToolbarClickActionObserverFactory.create(builderModuleParam));
    this.btnStateObservableProvider = DoubleCheck.provider(SkinDetectHistoryBuilder_Module_BtnStateObservableFactory.create(builderModuleParam));
  }

  /**
   * Sets the presenter through PresenterInjector first, then the six controller fields through the
   * members injector's static setters. The same controller is returned. Each get() hits a
   * DoubleCheck cache, so injecting a second controller hands it the very same presenter, adapter,
   * repository and streams as the first.
   */
  private SkinDetectHistoryController injectSkinDetectHistoryController(
      SkinDetectHistoryController instance) {
    PresenterInjector.inject(instance, presenterProvider.get());
    SkinDetectHistoryController_MembersInjector.injectActivity(instance, activityProvider.get());
    SkinDetectHistoryController_MembersInjector.injectAdapter(instance, adapterProvider.get());
    SkinDetectHistoryController_MembersInjector.injectRepo(instance, repositoryProvider.get());
    SkinDetectHistoryController_MembersInjector.injectTrackHelper(instance, trackHelperProvider.get());
    SkinDetectHistoryController_MembersInjector.injectToolbarUIStateObserver(instance, btnStateObserverProvider.get());
    SkinDetectHistoryController_MembersInjector.injectToolbarClickActionObservable(instance, toolbarClickActionObservableProvider.get());
    return instance;
  }

  @Override
  public XhsActivity activity() {
    return activityProvider.get();
  }

  /**
   * The alpha stream is not written into the controller by inject; this accessor is how it leaves
   * the component.
   */
  @Override
  public Observable<Float> alphaChangeObservable() {
    return toolbarAlphaChangeObservableProvider.get();
  }

  @Override
  public void inject(SkinDetectHistoryController controller) {
    injectSkinDetectHistoryController(controller);
  }

  /**
   * Gives out the click-action Observer. inject gives the controller an Observable that comes from
   * a separate module method, toolbarClickActionObservable().
   */
  @Override
  public Observer<ToolbarClickAction> toolbarClickObserver() {
    return toolbarClickActionObserverProvider.get();
  }

  /**
   * Exposes the button-state Observable, while the controller receives the Observer from
   * btnStateObserver(). Both are cached, so repeated calls return the same stream.
   */
  @Override
  public Observable<ToolbarUIState> toolbarIconState() {
    return btnStateObservableProvider.get();
  }

  /**
   * Both setters must run before build(). Each one throws NullPointerException at once on a null
   * argument. build() throws IllegalStateException naming the missing class if either setter was
   * skipped.
   */
  public static final class Builder {
    public SkinDetectHistoryBuilder.Module module;

    public SkinDetectHistoryBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(SkinDetectHistoryBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(SkinDetectHistoryBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public SkinDetectHistoryBuilder.Component build() {
      Preconditions.checkBuilderRequirement(module, SkinDetectHistoryBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, SkinDetectHistoryBuilder.ParentComponent.class);
      return new DaggerSkinDetectHistoryBuilder_Component(module, parentComponent);
    }
  }
}
