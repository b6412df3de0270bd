/*
 * Creates one user row. It inflates the row layout, makes a fresh UserItemController, builds a
 * DaggerUserItemComponent from the router's dependency and a UserItemModule holding the view, the
 * controller and both streams, then wraps all three in a UserItemViewHolder. The nested types
 * define what the component injects, what callers must supply (the action consumer) and where the
 * presenter and streams come from.
 */
package app.search.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;

import lanbevio.search.model.SearchUser;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UserItemRouter
  extends BaseBuilder<View, UserItemViewHolder, UserItemRouter.UserItemDependency> {

  public final UserItemViewHolder createViewHolder(ViewGroup parentViewGroup,
      Observable<Triple<Function0<Integer>, SearchUser, Object>> updateObservable,
      Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
    Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
    Intrinsics.checkParameterIsNotNull(updateObservable, "updateObservable");
    Intrinsics.checkParameterIsNotNull(lifecycleObservable, "lifecycleObservable");

    // This one view goes both to the module, which builds the presenter over it, and to the view
    // holder.
    View createView = createView(parentViewGroup);

    UserItemController controller = new UserItemController();

    // This method never calls inject, so the controller's presenter, streams and consumer stay
    // unset until component.inject(controller) is called on it.
    UserItemComponent component =
      DaggerUserItemComponent.builder()
        .dependency(getDependency())
        .module(
          new UserItemModule(
            createView,
            controller,
            updateObservable,
            lifecycleObservable
          )
        )
        .build();

    Intrinsics.checkExpressionValueIsNotNull(component, "component");

    return new UserItemViewHolder(createView, controller, component);
  }

  public UserItemRouter(UserItemDependency dependency) {
    super(dependency);
    Intrinsics.checkParameterIsNotNull(dependency, "dependency");
  }

  @Override
  public View inflateView(LayoutInflater inflater, ViewGroup parentViewGroup) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");

    // Passing false uses the parent only to resolve layout parameters and leaves the new view
    // unattached.
    View inflate = inflater
      .inflate(
        R.layout.lanbevio_search_result_recommend_user_layout,
        parentViewGroup,
        false
      );

    Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…, parentViewGroup, false)");
    return inflate;
  }

  public interface UserItemComponent extends Component<UserItemController> {
  }


  /**
   * Whoever hosts the list supplies this; the component reads the consumer on every injection, and
   * a null consumer throws.
   */
  public interface UserItemDependency {
    UserItemActionConsumer getConsumer();
  }

  public static final class UserItemModule extends ViewRouter<View, UserItemController> {

    /**
     * Emits a position supplier, the item and a payload for each update to the row; the module
     * only stores it for the factory.
     */
    public final Observable<Triple<Function0<Integer>, SearchUser, Object>> updateObservable;

    public final Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable;

    public final Observable<Pair<LifecycleEvent, Integer>> getLifecycleObservable() {
      return lifecycleObservable;
    }

    public final Observable<Triple<Function0<Integer>, SearchUser, Object>> getUpdateObservable() {
      return updateObservable;
    }

    /**
     * Each call creates a new presenter over the row view; the component's DoubleCheck limits this
     * to one per component.
     */
    public final SearchUserViewHolder presenter() {
      return new SearchUserViewHolder(getView());
    }

    public UserItemModule(View view, UserItemController controller,
        Observable<Triple<Function0<Integer>, SearchUser, Object>> updateObservable, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
      super(view, controller);

      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(controller, "controller");
      Intrinsics.checkParameterIsNotNull(updateObservable, "updateObservable");
      Intrinsics.checkParameterIsNotNull(lifecycleObservable, "lifecycleObservable");

      this.updateObservable = updateObservable;
      this.lifecycleObservable = lifecycleObservable;
    }
  }

}
