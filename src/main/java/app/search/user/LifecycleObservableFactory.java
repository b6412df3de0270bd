/*
 * Dagger factory that supplies the row's lifecycle event stream by reading it from the module on
 * each get. The component wraps this factory in DoubleCheck, so the read happens once per
 * component.
 */
package app.search.user;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class LifecycleObservableFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  public final UserItemRouter.UserItemModule module;

  public LifecycleObservableFactory(UserItemRouter.UserItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideLifecycleObservable(module);
  }

  public static LifecycleObservableFactory create(UserItemRouter.UserItemModule module) {
    return new LifecycleObservableFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideLifecycleObservable(
      UserItemRouter.UserItemModule instance) {
    // A null stream from the module throws NullPointerException with this message instead of
    // reaching the controller.
    return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
