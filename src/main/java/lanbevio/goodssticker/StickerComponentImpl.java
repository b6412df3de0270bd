/*
 * Dagger component for the sticker controller. The Builder demands both a Scope and a Dependency.
 * The constructor wraps the Scope's presenter, child observer and child observable in memoizing
 * providers, and inject fills the controller's fields. Those three objects come from the Scope
 * once per component, while the data and scroll streams and both listeners are read from the
 * Dependency on every call.
 */
package lanbevio.goodssticker;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import search.result.goods.adapter.FilterTagCallback;
import search.result.goods.adapter.GoodsFilterListener;

public final class StickerComponentImpl implements GoodsStickerBuilder.Component {
  /**
   * Asked again on every call; nothing taken from it is cached.
   */
  public final GoodsStickerBuilder.Dependency module;

  public Provider<StickerContainerRouter> presenterProvider;

  public Provider<Observer<ResultGoodsStickerChildData>> subjectProvider;

  public Provider<Observable<ResultGoodsStickerChildData>> dataObservableProvider;

  public StickerComponentImpl(GoodsStickerBuilder.Scope presenterModuleParam,
      GoodsStickerBuilder.Dependency moduleParam) {
    this.module = moduleParam;
    initialize(presenterModuleParam, moduleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck makes each provider call its factory once and return that result afterwards, so
   * repeated inject calls share one presenter and one child observer.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final GoodsStickerBuilder.Scope presenterModuleParam,
      final GoodsStickerBuilder.Dependency moduleParam) {
    this.presenterProvider = DoubleCheck.provider(StickerPresenterFactory.create(presenterModuleParam));
    this.subjectProvider = DoubleCheck.provider(StickerSubjectFactory.create(presenterModuleParam));
    this.dataObservableProvider = DoubleCheck.provider(StickerDataObservableFactory.create(presenterModuleParam));
  }

  @Override
  public void inject(GoodsStickerController fragment) {
    injectController(fragment);
  }

  @Override
  public FilterTagCallback getGeneralFilterListener() {
    FilterTagCallback component = module.getParentComponent();
    // A null from the dependency throws NullPointerException with this message instead of being
    // returned.
    Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
    return component;
  }

  @Override
  public GoodsFilterListener getFilterListener() {
    GoodsFilterListener component = module.getParentStore();
    Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
    return component;
  }

  @Override
  public Observable<ResultGoodsStickerChildData> getStickerActionObservable() {
    // Returns the memoized child observable, the same instance for every caller of this component.
    return dataObservableProvider.get();
  }

  /**
   * Order is presenter, data stream, scroll stream, then child observer; a null data or scroll
   * stream throws NullPointerException before the remaining fields are set.
   */
  public final GoodsStickerController injectController(GoodsStickerController instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    Observable<ResultGoodsStickerData> dataObservable = module.getDataObservable();
    Preconditions.checkNotNull(dataObservable, "Cannot return null from a non-@Nullable component method");
    GoodsStickerControllerMembersInjector.injectDataObservable(instance, dataObservable);
    Observable<RecyclerViewScrollEvent> scrollEventObservable = module.getRecyclerViewScrollEventObservable();
    Preconditions.checkNotNull(scrollEventObservable, "Cannot return null from a non-@Nullable component method");
    GoodsStickerControllerMembersInjector.injectRecyclerViewScrollObservable(instance, scrollEventObservable);
    GoodsStickerControllerMembersInjector.injectChildDataObserver(instance, subjectProvider.get());
    return instance;
  }

  public static final class Builder {
    public GoodsStickerBuilder.Scope presenterModule;

    public GoodsStickerBuilder.Dependency module;

    public Builder presenterModule(GoodsStickerBuilder.Scope presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder module(GoodsStickerBuilder.Dependency modules) {
      this.module = Preconditions.checkNotNull(modules);
      return this;
    }

    /**
     * Throws IllegalStateException if either module was never given; the setters already refuse
     * null.
     */
    public GoodsStickerBuilder.Component build() {
      Preconditions.checkBuilderRequirement(presenterModule, GoodsStickerBuilder.Scope.class);
      Preconditions.checkBuilderRequirement(module, GoodsStickerBuilder.Dependency.class);
      return new StickerComponentImpl(presenterModule, module);
    }
  }
}
