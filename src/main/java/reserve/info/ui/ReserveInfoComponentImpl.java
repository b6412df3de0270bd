/*
 * Builds the reserve-info dependency graph. The Builder requires both a holder module and a
 * dependency object, and the constructor wraps four holder-backed factories in DoubleCheck. Each
 * value is therefore fetched from the holder once per component and then reused. inject hands the
 * controller its presenter, then its context, adapter and reserve info.
 */
package reserve.info.ui;

import android.content.Context;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

import poi.model.ReserveInfo;

import reserve.info.ui.ReserveInfoBuilder.ReserveInfoComponent;
import reserve.info.ui.ReserveInfoBuilder.ReserveInfoDependency;
import reserve.info.ui.ReserveInfoBuilder.ReserveInfoHolder;

public final class ReserveInfoComponentImpl implements ReserveInfoComponent {
  /**
   * Null until initialize runs from the constructor; all four providers are set there.
   */
  public Provider<ReserveInfoPresenter> presenterProvider;

  public Provider<Context> contextProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<ReserveInfo> reserveInfoProvider;

  public ReserveInfoComponentImpl(ReserveInfoHolder reserveInfoHolderParam,
      ReserveInfoDependency reserveInfoDependencyParam) {

    initialize(reserveInfoHolderParam, reserveInfoDependencyParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final ReserveInfoHolder reserveInfoHolderParam,
      final ReserveInfoDependency reserveInfoDependencyParam) {
    // DoubleCheck memoizes under a lock: the first get() asks the holder and caches the value, and
    // later calls return that same instance.
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(reserveInfoHolderParam));

    this.contextProvider = DoubleCheck.provider(ContextProvider.create(reserveInfoHolderParam));

    this.adapterProvider = DoubleCheck.provider(MultiTypeAdapterProvider.create(reserveInfoHolderParam));

    this.reserveInfoProvider = DoubleCheck.provider(ReserveInfoProvider.create(reserveInfoHolderParam));
  }

  @Override
  public void inject(ReserveInfoController _controller) {
    injectReserveInfoController(_controller);
  }

  public final ReserveInfoController injectReserveInfoController(
      ReserveInfoController _controller) {
    // Uses the same field order as ReserveInfoMembersInjector.injectMembers, with the presenter
    // set first through the framework injector.
    PresenterInjector.injectPresenter(_controller, presenterProvider.get());
    ReserveInfoMembersInjector.injectContext(_controller, contextProvider.get());
    ReserveInfoMembersInjector.injectAdapter(_controller, adapterProvider.get());
    ReserveInfoMembersInjector.injectReserveInfo(_controller, reserveInfoProvider.get());
    return _controller;
  }

  public static final class Builder {
    public ReserveInfoHolder reserveInfoHolder;

    public ReserveInfoDependency reserveInfoDependency;

    public Builder() {
    }

    public Builder reserveInfoHolder(ReserveInfoHolder reserveInfoHolder) {
      // Null is rejected at once, so a value can be missing only when this setter is never called,
      // which build() then reports.
      this.reserveInfoHolder = Preconditions.checkNotNull(reserveInfoHolder);
      return this;
    }

    public Builder dependency(ReserveInfoDependency dependency) {
      this.reserveInfoDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class whose setter was
     * skipped.
     */
    public ReserveInfoComponent build() {
      Preconditions.checkBuilderRequirement(reserveInfoHolder, ReserveInfoHolder.class);
      Preconditions.checkBuilderRequirement(reserveInfoDependency, ReserveInfoDependency.class);
      return new ReserveInfoComponentImpl(reserveInfoHolder, reserveInfoDependency);
    }
  }
}
