/*
 * Builds the SKU page's Dagger component from an SKU module and a dependency object, both required
 * by the nested builder. initialize() wraps each of the thirteen module-backed factories in
 * DoubleCheck, so each module method runs at most once per component, on the first get(), and
 * later requests return that same instance. injectSkuPageController() pulls ten of these values
 * into a controller's fields. The getters hand out the same cached objects, so a caller of
 * getEvents() or getDataModel() shares state with the injected controller. Three providers, for
 * the alpha stream, the toolbar click observer and the button-state stream, are reachable only
 * through getters.
 */
package sku.page;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.lorvodex.lanbevio.pages.sku.page.SkuPresenter;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.DoubleCheck;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import io.reactivex.Observable;
import io.reactivex.Observer;
import javax.inject.Provider;
import lanbevio.sku.page.SkuDataModel;
import lanbevio.sku.page.SkuTrackHelper;
import sku.page.SkuBuilder.SkuComponent;
import sku.page.SkuBuilder.SkuDependency;
import sku.page.SkuBuilder.SkuModule;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;
import io.reactivex.subjects.PublishSubject;

public final class SkuComponentImpl implements SkuBuilder.SkuComponent {
  public Provider<SkuPresenter> presenterProvider;

  public Provider<XhsActivity> activityProvider;

  public Provider<PublishSubject<String>> clickSubjectProvider;

  public Provider<SkuDataModel> controllerProvider;

  public Provider<SkuTrackHelper> linkerProvider;

  public Provider<Observer<Float>> alphaObserverProvider;

  public Provider<Observable<ToolbarClickAction>> clickObservableProvider;

  /**
   * Holds the ToolbarUIState observer from BtnStateObserverFactory, not a click observer; it is
   * injected as toolbarUIStateObserver.
   */
  public Provider<Observer<ToolbarUIState>> clickObserverProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<String> pageIdProvider;

  /**
   * This provider and the next two feed only the component's getters; none of them is injected
   * into the controller.
   */
  public Provider<Observable<Float>> alphaObservableProvider;

  public Provider<Observer<ToolbarClickAction>> toolbarClickObserverProvider;

  public Provider<Observable<ToolbarUIState>> btnStateObservableProvider;

  /**
   * Providers are created here, but no module method runs until a provider's first get().
   */
  public SkuComponentImpl(SkuModule skuModuleParam,
      SkuDependency skuDependencyParam) {
    initialize(skuModuleParam, skuDependencyParam);
  }

  public static SkuComponentBuilder builder() {
    return new SkuComponentBuilder();
  }

  /**
   * Each factory depends only on the module, so the assignment order has no effect; removing a
   * DoubleCheck wrapper would make every get() call the module again and could hand out distinct
   * instances.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final SkuModule skuModuleParam, final SkuDependency skuDependencyParam) {
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(skuModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(skuModuleParam));
    this.clickSubjectProvider = DoubleCheck.provider(ClickSubjectFactory.create(skuModuleParam));
    this.controllerProvider = DoubleCheck.provider(ControllerFactory.create(skuModuleParam));
    this.linkerProvider = DoubleCheck.provider(LinkerFactory.create(skuModuleParam));
    this.alphaObserverProvider = DoubleCheck.provider(ToolbarAlphaObserverFactory.create(skuModuleParam));
    this.clickObservableProvider = DoubleCheck.provider(ToolbarClickFactory.create(skuModuleParam));
    this.clickObserverProvider = DoubleCheck.provider(BtnStateObserverFactory.create(skuModuleParam));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(skuModuleParam));
    this.pageIdProvider = DoubleCheck.provider(PageIdFactory.create(skuModuleParam));
    this.alphaObservableProvider = DoubleCheck.provider(ToolbarAlphaFactory.create(skuModuleParam));
    this.toolbarClickObserverProvider = DoubleCheck.provider(ToolbarClickObserverFactory.create(skuModuleParam));
    this.btnStateObservableProvider = DoubleCheck.provider(BtnStateObservableFactory.create(skuModuleParam));
  }

  @Override
  public XhsActivity activity() {
    return activityProvider.get();
  }

  @Override
  public SkuTrackHelper getTrackHelper() {
    return linkerProvider.get();
  }

  @Override
  public void inject(SkuPageController controller) {
    injectSkuPageController(controller);
  }

  @Override
  public PublishSubject<String> getEvents() {
    return clickSubjectProvider.get();
  }

  @Override
  public SkuDataModel getDataModel() {
    return controllerProvider.get();
  }

  /**
   * The presenter goes in first through PresenterInjector, then nine fields through
   * SkuFieldInjector; because the providers cache, calling this on a second controller injects the
   * very same objects, e.g. one shared PublishSubject.
   */
  public final SkuPageController injectSkuPageController(SkuPageController instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    SkuFieldInjector.injectActivity(instance, activityProvider.get());
    SkuFieldInjector.injectClickSubject(instance, clickSubjectProvider.get());
    SkuFieldInjector.injectController(instance, controllerProvider.get());
    SkuFieldInjector.injectLinker(instance, linkerProvider.get());
    SkuFieldInjector.injectAlphaObserver(instance, alphaObserverProvider.get());
    SkuFieldInjector.injectClickObservable(instance, clickObservableProvider.get());
    SkuFieldInjector.injectBtnStateObserver(instance, clickObserverProvider.get());
    SkuFieldInjector.injectAdapter(instance, adapterProvider.get());
    SkuFieldInjector.injectPageId(instance, pageIdProvider.get());
    return instance;
  }

  @Override
  public Observable<Float> alphaChangeObservable() {
    return alphaObservableProvider.get();
  }

  @Override
  public Observer<ToolbarClickAction> toolbarClickObserver() {
    return toolbarClickObserverProvider.get();
  }

  @Override
  public Observable<ToolbarUIState> toolbarIconState() {
    return btnStateObservableProvider.get();
  }

  /**
   * Returns the same string injected into the controller as intentAwardId.
   */
  @Override
  public String getIntentAwardId() {
    return pageIdProvider.get();
  }

  /**
   * Collects the two required inputs; each setter can be called again to replace its value before
   * build().
   */
  public static final class SkuComponentBuilder {
    public SkuModule pageModule;

    public SkuDependency dataModule;

    public SkuComponentBuilder() {
    }

    /**
     * A null argument throws NullPointerException at once instead of failing later in build().
     */
    public SkuComponentBuilder pageModule(SkuModule pageModule) {
      this.pageModule = checkNotNull(pageModule);
      return this;
    }

    public SkuComponentBuilder dataModule(SkuDependency dataModule) {
      this.dataModule = checkNotNull(dataModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called.
     */
    public SkuComponent build() {
      checkBuilderRequirement(pageModule, SkuModule.class);
      checkBuilderRequirement(dataModule, SkuDependency.class);
      return new SkuComponentImpl(pageModule, dataModule);
    }
  }
}
