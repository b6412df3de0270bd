/*
 * Fills the seven dependencies of a SkinDetectHistoryController. The constructor keeps one
 * provider per dependency, and injectMembers pulls a value from each and stores it. The presenter
 * goes first, through PresenterInjector, and then the six fields go through the static setters.
 * The component calls these same static setters from its own injection method, so both paths write
 * the same fields. This class does no caching of its own: whether two injections share objects
 * depends entirely on the providers passed in.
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

import dagger.MembersInjector;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class SkinDetectHistoryController_MembersInjector implements MembersInjector<SkinDetectHistoryController> {
  /**
   * Providers are held rather than values, so every injectMembers call fetches new values from
   * them.
   */
  public final Provider<SkinDetectHistoryPresenter> presenterProvider;

  public final Provider<XhsActivity> activityProvider;

  public final Provider<MultiTypeAdapter> adapterProvider;

  public final Provider<SkinDetectHistoryRepository> repoProvider;

  public final Provider<SkinHistoryTrackHelper> trackHelperProvider;

  public final Provider<Observer<ToolbarUIState>> toolbarUIStateObserverProvider;

  public final Provider<Observable<ToolbarClickAction>> toolbarClickActionObservableProvider;

  public SkinDetectHistoryController_MembersInjector(
      Provider<SkinDetectHistoryPresenter> presenterProvider,
      Provider<XhsActivity> activityProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<SkinDetectHistoryRepository> repoProvider,
      Provider<SkinHistoryTrackHelper> trackHelperProvider,
      Provider<Observer<ToolbarUIState>> toolbarUIStateObserverProvider,
      Provider<Observable<ToolbarClickAction>> toolbarClickActionObservableProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.toolbarUIStateObserverProvider = toolbarUIStateObserverProvider;
    this.toolbarClickActionObservableProvider = toolbarClickActionObservableProvider;
  }

  /**
   * Takes the arguments in the constructor's order and only forwards them. It exists as a static
   * entry point and adds no checks.
   */
  public static MembersInjector<SkinDetectHistoryController> create(
      Provider<SkinDetectHistoryPresenter> presenterProvider,
      Provider<XhsActivity> activityProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<SkinDetectHistoryRepository> repoProvider,
      Provider<SkinHistoryTrackHelper> trackHelperProvider,
      Provider<Observer<ToolbarUIState>> toolbarUIStateObserverProvider,
      Provider<Observable<ToolbarClickAction>> toolbarClickActionObservableProvider) {
    return new SkinDetectHistoryController_MembersInjector(presenterProvider, activityProvider, adapterProvider, repoProvider, trackHelperProvider, toolbarUIStateObserverProvider, toolbarClickActionObservableProvider);
  }

  /**
   * Each static setter writes straight to a controller field. That field therefore cannot be
   * private and must stay reachable from this package.
   */
  public static void injectActivity(SkinDetectHistoryController instance,
      XhsActivity activity) {
    instance.activity = activity;
  }

  /**
   * Stores the adapter as given; a null passed here is written as null, since these setters do no
   * checking.
   */
  public static void injectAdapter(SkinDetectHistoryController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRepo(SkinDetectHistoryController instance,
      SkinDetectHistoryRepository repo) {
    instance.repo = repo;
  }

  public static void injectToolbarClickActionObservable(SkinDetectHistoryController instance,
      Observable<ToolbarClickAction> toolbarClickActionObservable) {
    instance.toolbarClickActionObservable = toolbarClickActionObservable;
  }

  public static void injectToolbarUIStateObserver(SkinDetectHistoryController instance,
      Observer<ToolbarUIState> toolbarUIStateObserver) {
    instance.toolbarUIStateObserver = toolbarUIStateObserver;
  }

  public static void injectTrackHelper(SkinDetectHistoryController instance,
      SkinHistoryTrackHelper trackHelper) {
    instance.trackHelper = trackHelper;
  }

  /**
   * Writing the presenter before the fields keeps the same order the component uses. Injecting the
   * same controller twice overwrites all seven values with whatever the providers return the
   * second time.
   */
  @Override
  public void injectMembers(SkinDetectHistoryController instance) {
    PresenterInjector.inject(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
    injectTrackHelper(instance, trackHelperProvider.get());
    injectToolbarUIStateObserver(instance, toolbarUIStateObserverProvider.get());
    injectToolbarClickActionObservable(instance, toolbarClickActionObservableProvider.get());
  }
}
