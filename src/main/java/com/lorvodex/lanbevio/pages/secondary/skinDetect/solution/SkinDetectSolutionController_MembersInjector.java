/*
 * Fills the fields of a SkinDetectSolutionController from nine Dagger Providers captured at
 * construction. injectMembers pulls one value from each provider per call and hands it to the
 * static setters, which assign the controller's fields directly, so those fields cannot be
 * private. The presenter goes through PresenterInjector before any other field is set. The static
 * inject methods can also be called one at a time to set a single field.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.repo.SkinDetectSolutionRepository;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track.SkinSolutionTrackHelper;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;

import dagger.MembersInjector;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class SkinDetectSolutionController_MembersInjector implements MembersInjector<SkinDetectSolutionController> {
  /**
   * Supplies the presenter that injectMembers passes to PresenterInjector rather than to a setter
   * in this class.
   */
  public final Provider<SkinDetectSolutionPresenter> presenterProvider;

  /**
   * Both category providers have type String, so they are told apart only by their position in the
   * constructor and create arguments; swapping them would silently swap the two values.
   */
  public final Provider<String> intentCategoryProvider;

  public final Provider<String> intentSubCategoryProvider;

  public final Provider<XhsActivity> activityProvider;

  public final Provider<MultiTypeAdapter> adapterProvider;

  public final Provider<SkinDetectSolutionRepository> repoProvider;

  public final Provider<SkinSolutionTrackHelper> trackHelperProvider;

  public final Provider<Observer<ToolbarUIState>> toolbarUIStateObserverProvider;

  public final Provider<Observable<ToolbarClickAction>> toolbarClickActionObservableProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public SkinDetectSolutionController_MembersInjector(
      Provider<SkinDetectSolutionPresenter> presenterProvider,
      Provider<String> intentCategoryProvider,
      Provider<String> intentSubCategoryProvider, Provider<XhsActivity> activityProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<SkinDetectSolutionRepository> repoProvider,
      Provider<SkinSolutionTrackHelper> trackHelperProvider,
      Provider<Observer<ToolbarUIState>> toolbarUIStateObserverProvider,
      Provider<Observable<ToolbarClickAction>> toolbarClickActionObservableProvider) {
    this.presenterProvider = presenterProvider;
    this.intentCategoryProvider = intentCategoryProvider;
    this.intentSubCategoryProvider = intentSubCategoryProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.toolbarUIStateObserverProvider = toolbarUIStateObserverProvider;
    this.toolbarClickActionObservableProvider = toolbarClickActionObservableProvider;
  }

  /**
   * Static entry point that just forwards to the constructor; the argument order must match it,
   * which matters most for the two String providers.
   */
  public static MembersInjector<SkinDetectSolutionController> create(
      Provider<SkinDetectSolutionPresenter> presenterProvider,
      Provider<String> intentCategoryProvider,
      Provider<String> intentSubCategoryProvider, Provider<XhsActivity> activityProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<SkinDetectSolutionRepository> repoProvider,
      Provider<SkinSolutionTrackHelper> trackHelperProvider,
      Provider<Observer<ToolbarUIState>> toolbarUIStateObserverProvider,
      Provider<Observable<ToolbarClickAction>> toolbarClickActionObservableProvider) {
    return new SkinDetectSolutionController_MembersInjector(presenterProvider, intentCategoryProvider, intentSubCategoryProvider, activityProvider, adapterProvider, repoProvider, trackHelperProvider, toolbarUIStateObserverProvider, toolbarClickActionObservableProvider);
  }

  @Override
  public void injectMembers(SkinDetectSolutionController instance) {
    // The presenter is attached first, before the remaining eight fields; each provider's get() is
    // called once per injectMembers call, so whether a value is shared across controllers depends
    // on that provider's own scope.
    PresenterInjector.inject(instance, presenterProvider.get());
    injectIntentCategory(instance, intentCategoryProvider.get());
    injectIntentSubCategory(instance, intentSubCategoryProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
    injectTrackHelper(instance, trackHelperProvider.get());
    // The toolbar state observer and click observable are stored as plain fields; injecting them
    // does not subscribe anything.
    injectToolbarUIStateObserver(instance, toolbarUIStateObserverProvider.get());
    injectToolbarClickActionObservable(instance, toolbarClickActionObservableProvider.get());
  }

  public static void injectIntentCategory(SkinDetectSolutionController instance,
      String intentCategory) {
    // Plain field write with no null check; a null from the provider is stored as is.
    instance.intentCategory = intentCategory;
  }

  public static void injectIntentSubCategory(SkinDetectSolutionController instance,
      String intentSubCategory) {
    instance.intentSubCategory = intentSubCategory;
  }

  public static void injectActivity(SkinDetectSolutionController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectAdapter(SkinDetectSolutionController instance,
      MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRepo(SkinDetectSolutionController instance,
      SkinDetectSolutionRepository repo) {
    instance.repo = repo;
  }

  public static void injectTrackHelper(SkinDetectSolutionController instance,
      SkinSolutionTrackHelper trackHelper) {
    instance.trackHelper = trackHelper;
  }

  public static void injectToolbarUIStateObserver(SkinDetectSolutionController instance,
      Observer<ToolbarUIState> toolbarUIStateObserver) {
    instance.toolbarUIStateObserver = toolbarUIStateObserver;
  }

  public static void injectToolbarClickActionObservable(SkinDetectSolutionController instance,
      Observable<ToolbarClickAction> toolbarClickActionObservable) {
    instance.toolbarClickActionObservable = toolbarClickActionObservable;
  }
}
