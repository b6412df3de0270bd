/*
 * A Dagger component that wires SkuStickerController. It supplies one cached presenter from the
 * module, plus a tracker and four streams read from the Dependency on each injection. The Builder
 * requires both the module and the dependency, and the constructor creates the presenter provider
 * before inject can be called.
 */
package search.result.sku.sticker;

import app.share.lanbevio.search.result.sku.sticker.SkuStickerBuilder;
import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class SkuStickerComponent implements SkuStickerBuilder.Component {
  public Provider<SkuFilterPresenter> presenterProvider;

  public final SkuStickerBuilder.Dependency component;

  /**
   * Keeps the dependency for injectController, which reads from it again on every inject call.
   */
  public SkuStickerComponent(SkuStickerBuilder.Module module, SkuStickerBuilder.Dependency component) {
    this.component = component;
    initialize(module, component);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final SkuStickerBuilder.Module module,
      final SkuStickerBuilder.Dependency component) {
    // DoubleCheck caches the first presenter, so every controller this component injects shares
    // it.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
  }

  @Override
  public void inject(SkuStickerController controller) {
    injectController(controller);
  }

  /**
   * Each Dependency value is null-checked here, so a missing stream fails at injection instead of
   * as an uninitialized-property error in onAttach.
   */
  public final SkuStickerController injectController(SkuStickerController controller) {
    PresenterInjector.injectPresenter(controller, presenterProvider.get());
    SkuStickerMembersInjector.setTrackHelper(controller, Preconditions.checkNotNull(component.getTrackHelper(), "Cannot return null from a non-@Nullable component method"));
    // The dependency methods map to fields as follows: getActionSubject to showGoodsFilterWindow,
    // getToggleSubject to selectFilterItem, getTitleSubject to updateSortType and getEventStream
    // to dataObservable.
    SkuStickerMembersInjector.setShowGoodsFilterWindow(controller, Preconditions.checkNotNull(component.getActionSubject(), "Cannot return null from a non-@Nullable component method"));
    SkuStickerMembersInjector.setSelectFilterItem(controller, Preconditions.checkNotNull(component.getToggleSubject(), "Cannot return null from a non-@Nullable component method"));
    SkuStickerMembersInjector.setUpdateSortType(controller, Preconditions.checkNotNull(component.getTitleSubject(), "Cannot return null from a non-@Nullable component method"));
    SkuStickerMembersInjector.setDataObservable(controller, Preconditions.checkNotNull(component.getEventStream(), "Cannot return null from a non-@Nullable component method"));
    return controller;
  }

  public static final class Builder {
    public SkuStickerBuilder.Module module;

    public SkuStickerBuilder.Dependency component;

    public Builder() {
    }

    public Builder module(SkuStickerBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(SkuStickerBuilder.Dependency component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws when module or component was never set; the two setters already reject null.
     */
    public SkuStickerBuilder.Component build() {
      Preconditions.checkBuilderRequirement(module, SkuStickerBuilder.Module.class);
      Preconditions.checkBuilderRequirement(component, SkuStickerBuilder.Dependency.class);
      return new SkuStickerComponent(module, component);
    }
  }
}
