/*
 * Item binder that creates user rows for a multi-type list. It keeps the dependency, and for each
 * new view holder it builds a fresh UserItemRouter over that dependency and delegates creation to
 * it. The update and lifecycle streams it receives are passed on unchanged, so rows created here
 * share the caller's streams while each gets its own controller and component.
 */
package app.search.user;

import android.view.ViewGroup;

import lanbevio.search.model.SearchUser;

import app.modules.widgets.multiadapter.arch.item.BaseItemBinder;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UserItemBuilder
  extends BaseItemBinder<UserItemRouter.UserItemDependency, SearchUser, UserItemViewHolder> {
  public UserItemBuilder(UserItemRouter.UserItemDependency dependency) {
    super(dependency);
    Intrinsics.checkParameterIsNotNull(dependency, "dependency");
  }

  @Override
  public UserItemViewHolder createViewHolder(ViewGroup parent,
    Observable<Triple<Function0<Integer>, SearchUser, Object>> updateObservable,
    Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {

    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(
        updateObservable,
        "updateObservable"
    );

    Intrinsics.checkParameterIsNotNull(
        lifecycleObservable,
        "lifecycleObservable"
    );

    return new UserItemRouter(getDependency()).createViewHolder(
        parent,
        updateObservable,
        lifecycleObservable
    );
  }
}
