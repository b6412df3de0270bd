/*
 * Builds the injection component for one user row. The Builder collects a module and a dependency,
 * build checks that both are set, and the constructor wires caching providers from the module's
 * three factories. inject fills a UserItemController with the presenter and the update and
 * lifecycle streams from the module, then with the action consumer from the dependency. Because
 * each provider is wrapped in DoubleCheck, repeated injection through one component hands out the
 * same presenter and stream instances.
 */
package app.search.user;

import javax.inject.Provider;

import lanbevio.search.model.SearchUser;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import app.modules.widgets.multiadapter.arch.item.ControllerInjector;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class DaggerUserItemComponent implements UserItemRouter.UserItemComponent {
  public final UserItemRouter.UserItemDependency dependency;

  public Provider<SearchUserViewHolder> presenterProvider;

  public Provider<Observable<Triple<Function0<Integer>, SearchUser, Object>>> updateObservableProvider;

  public Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;

  public DaggerUserItemComponent(UserItemRouter.UserItemModule module,
      UserItemRouter.UserItemDependency dependencyParam) {
    this.dependency = dependencyParam;
    initialize(module, dependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final UserItemRouter.UserItemModule module,
      final UserItemRouter.UserItemDependency dependencyParam) {
    // DoubleCheck keeps the first value, so the module's presenter method, which makes a new
    // SearchUserViewHolder on each call, runs at most once per component.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
    this.updateObservableProvider = DoubleCheck.provider(UpdateObservableFactory.create(module));
    this.lifecycleObservableProvider = DoubleCheck.provider(LifecycleObservableFactory.create(module));
  }

  @Override
  public void inject(UserItemController controller) {
    injectUserItemController(controller);
  }

  public final UserItemController injectUserItemController(UserItemController instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    ControllerInjector.injectUpdateObservable(instance, updateObservableProvider.get());
    ControllerInjector.injectLifecycleObservable(instance, lifecycleObservableProvider.get());
    // The consumer is read from the dependency on every injection and is not cached; a null return
    // throws NullPointerException with this message.
    UserItemControllerInjector.injectConsumer(instance, Preconditions.checkNotNull(dependency.getConsumer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public UserItemRouter.UserItemModule module;

    public UserItemRouter.UserItemDependency dependency;

    public Builder() {
    }

    public Builder module(UserItemRouter.UserItemModule moduleParam) {
      // A null argument is rejected here, at the setter, rather than later in build.
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder dependency(UserItemRouter.UserItemDependency dependencyParam) {
      this.dependency = Preconditions.checkNotNull(dependencyParam);
      return this;
    }

    public UserItemRouter.UserItemComponent build() {
      // If module or dependency was never set, build throws IllegalStateException naming the
      // missing type.
      Preconditions.checkBuilderRequirement(module, UserItemRouter.UserItemModule.class);
      Preconditions.checkBuilderRequirement(dependency, UserItemRouter.UserItemDependency.class);
      return new DaggerUserItemComponent(module, dependency);
    }
  }
}
