/*
 * Adapts RecommendUserBuilder to the multi-type adapter item framework: createRouter, given the
 * parent view group and the item's update and lifecycle streams, hands them to a new
 * RecommendUserBuilder made from this item builder's dependency, which does the inflation and
 * component wiring.
 */
package recommend.user;

import android.view.ViewGroup;

import lanbevio.search.model.SearchRecommendUserBean;
import app.modules.widgets.multiadapter.arch.item.ItemBuilder;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item builder for SearchRecommendUserBean cards. Every router it creates gets its own view,
 * controller and component.
 */
public final class RecommendUserBuilderImpl extends ItemBuilder<RecommendUserBuilder.RecommendUserDependency, SearchRecommendUserBean, RecommendUserRouter> {
    public RecommendUserBuilderImpl(RecommendUserBuilder.RecommendUserDependency recommendUserDependency) {
        super(recommendUserDependency);
        Intrinsics.checkParameterIsNotNull(recommendUserDependency, "dependency");
    }

    @Override
    public RecommendUserRouter createRouter(ViewGroup viewGroup, Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>> updateObservable, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Intrinsics.checkParameterIsNotNull(updateObservable, "updateObservable");
        Intrinsics.checkParameterIsNotNull(lifecycleObservable, "lifecycleObservable");
        // A new RecommendUserBuilder per call keeps nothing between cards; only the dependency
        // object is reused, so the adapter, repository and activity it returns are shared by all
        // cards.
        return new RecommendUserBuilder((RecommendUserBuilder.RecommendUserDependency) getDependency()).buildRouter(viewGroup, updateObservable, lifecycleObservable);
    }
}
