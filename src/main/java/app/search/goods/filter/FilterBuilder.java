/*
 * Builds the external filter bar of the goods search results: build inflates the layout, creates a
 * FilterController, assembles a FilterComponentImpl whose module is a FilterViewHolder wrapping
 * the new view and controller, and returns a FilterRouter holding all three. The dependency
 * supplies the sticker action stream and the filter tag callback that the controller later
 * receives through the component.
 */
package app.search.goods.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;

import lanbevio.goodssticker.ResultGoodsStickerChildData;
import com.lorvodex.foundation.framework.v2.BaseBuilder;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import search.result.goods.adapter.FilterTagCallback;

/**
 * 搜索结果商品页的外部筛选栏
 */
public final class FilterBuilder extends BaseBuilder<View, FilterRouter, FilterBuilder.FilterDependency> {


    public FilterBuilder(FilterDependency dependency ) {
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    /**
     * Each call makes a fresh view, controller and component, so routers from separate calls share
     * only the dependency.
     */
    public final FilterRouter build(ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        View createView = createView(parentViewGroup);
        final FilterController controller = new FilterController();
        // The same controller instance goes into both the view holder and the router, which keeps
        // the presenter and the router bound to one controller.
        FilterComponent filterComponent = FilterComponentImpl.builder()
                .setDependency(getDependency())
                .setModule(new FilterViewHolder(createView, controller))
                .build();
        Intrinsics.checkExpressionValueIsNotNull((Object)filterComponent, "component");
        return new FilterRouter(createView, controller, filterComponent);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        // Inflated with attachToRoot false: the parent only supplies layout parameters, and
        // attaching the view is left to the caller.
        View view = inflater.inflate(R.layout.lanbevio_search_result_goods_external_filter_v1, parentViewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "inflater.inflate(R.layou…, parentViewGroup, false)");
        return view;
    }

    /**
     * Supplies what the component injects into the controller; neither method may return null,
     * because the component rejects null results.
     */
    public interface FilterDependency {
        Observable<ResultGoodsStickerChildData> getStickerActionObservable();
        FilterTagCallback getGeneralFilterListener();
    }

    public interface FilterComponent extends Component<FilterController> {
    }

    public static final class FilterViewHolder extends ViewRouter<View, FilterController> {

        public FilterViewHolder(View view, FilterController controller) {
            super(view, controller);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(controller, "controller");
        }

        /**
         * Creates a new GoodsFilterHolder over the view on every call; reuse of one holder comes
         * from the component's cached provider.
         */
        public final GoodsFilterHolder presenter() {
            View view = getView();
            return new GoodsFilterHolder(view);
        }
    }
}
