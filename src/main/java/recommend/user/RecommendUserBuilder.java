/*
 * Builds one recommended-user card: buildRouter inflates a view, creates a fresh controller, wraps
 * both with the two incoming streams in a RecommendUserModule, and builds a
 * RecommendUserComponentImpl from that module and the builder's dependency. The resulting router
 * holds view, controller and component together. The dependency interface names what the enclosing
 * screen must supply: the activity, the shared MultiTypeAdapter, the consumer for user-item
 * actions and the search result repository, which the component hands to the controller during
 * injection or forwards to child items.
 */
package recommend.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;
import lanbevio.search.model.SearchRecommendUserBean;
import search.result.user.UserResultRepository;
import app.search.user.UserItemActionConsumer;
import app.search.user.UserItemRouter;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendUserBuilder extends BaseBuilder<View, RecommendUserRouter, RecommendUserBuilder.RecommendUserDependency> {

    /**
     * Injects RecommendUserController and, through UserItemDependency, also serves as the
     * dependency for the child user items the router registers.
     */
    public interface RecommendUserComponent extends Component<RecommendUserController>, UserItemRouter.UserItemDependency {
    }

    public interface RecommendUserDependency {
        XhsActivity activity();

        MultiTypeAdapter getAdapter();

        UserItemActionConsumer getRouterRepository();

        UserResultRepository getRepo();
    }

    /**
     * Carries the per-card values the component provides: the view, the controller, and the update
     * and lifecycle streams that arrive from the item builder.
     */
    public static final class RecommendUserModule extends ViewRouter<View, RecommendUserController> {
        public final Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable;
        public final Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>> updateObservable;

        public RecommendUserModule(View view, RecommendUserController recommendUserController, Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>> updateObservable, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
            super(view, recommendUserController);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(recommendUserController, "controller");
            Intrinsics.checkParameterIsNotNull(updateObservable, "updateObservable");
            Intrinsics.checkParameterIsNotNull(lifecycleObservable, "lifecycleObservable");
            this.updateObservable = updateObservable;
            this.lifecycleObservable = lifecycleObservable;
        }

        public final Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>> getUpdateObservable() {
            return this.updateObservable;
        }

        public final Observable<Pair<LifecycleEvent, Integer>> getLifecycleObservable() {
            return this.lifecycleObservable;
        }

        /**
         * Creates a new presenter on every call; the component caches the first one, so each card
         * gets a single presenter bound to this module's view.
         */
        public final RecommendUserPresenter presenter() {
            return new RecommendUserPresenter(getView());
        }
    }

    /**
     * Every call builds a separate view, controller and component, so cards share nothing injected
     * apart from what the dependency returns.
     */
    public final RecommendUserRouter buildRouter(ViewGroup viewGroup, Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>> updateObservable, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        Intrinsics.checkParameterIsNotNull(updateObservable, "updateObservable");
        Intrinsics.checkParameterIsNotNull(lifecycleObservable, "lifecycleObservable");
        View view = createView(viewGroup);
        RecommendUserController recommendUserController = new RecommendUserController();
        // Both the module and the dependency must be set here or build fails.
        RecommendUserComponent component = RecommendUserComponentImpl.builder().setDependency((RecommendUserDependency) getDependency()).setModule(new RecommendUserModule(view, recommendUserController, updateObservable, lifecycleObservable)).build();
        Intrinsics.checkExpressionValueIsNotNull(component, "component");
        return new RecommendUserRouter(view, recommendUserController, component);
    }

    @Override
    public View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // while leaving it unattached, so the caller decides when it is added.
        View view = layoutInflater.inflate(R.layout.lanbevio_user_result_recommend_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026, parentViewGroup, false)");
        return view;
    }

    public RecommendUserBuilder(RecommendUserDependency recommendUserDependency) {
        super(recommendUserDependency);
        Intrinsics.checkParameterIsNotNull(recommendUserDependency, "dependency");
    }
}
