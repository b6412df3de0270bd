/*
 * Builds the external filter feature. It inflates the layout under a parent, creates a controller,
 * assembles the Dagger component from the dependency and a view module, wraps them in a router and
 * injects the controller's presenter. The nested types declare the component's extra inject
 * method, what the feature needs from its parent, and the view module that creates the presenter.
 */
package search.goods.sticker.external;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;

import lanbevio.goodssticker.ResultGoodsStickerChildData;
import search.result.goods.adapter.GoodsFilterListener;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalFilterBuilder extends BaseBuilder<View, ExternalFilterRouter, ExternalFilterBuilder.ExternalFilterDependency> {
    /**
     * Adds presenter injection to the controller injection inherited from Component; build calls
     * it itself.
     */
    public interface ExternalFilterComponent extends Component<ExternalFilterController> {
        void injectPresenter(ExternalFilterPresenter externalFilterPresenter);
    }

    /**
     * The parent supplies the listener for tag clicks and the stream of sticker updates that the
     * controller filters.
     */
    public interface ExternalFilterDependency {
        GoodsFilterListener getFilterListener();

        Observable<ResultGoodsStickerChildData> getStickerActionObservable();
    }

    public static final class ExternalFilterView extends ViewRouter<View, ExternalFilterController> {
        public ExternalFilterView(View view, ExternalFilterController externalFilterController) {
            super(view, externalFilterController);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(externalFilterController, "controller");
        }

        /**
         * Each call makes a new presenter on this view; the component's DoubleCheck provider keeps
         * only the first one.
         */
        public final ExternalFilterPresenter presenter() {
            return new ExternalFilterPresenter(getView());
        }
    }

    public ExternalFilterBuilder(ExternalFilterDependency externalFilterDependency) {
        super(externalFilterDependency);
        Intrinsics.checkParameterIsNotNull(externalFilterDependency, "dependency");
    }

    /**
     * injectPresenter runs after the router is built and reads the presenter from the controller,
     * so the controller must already hold one at that point.
     */
    public final ExternalFilterRouter build(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        View createView = createView(viewGroup);
        ExternalFilterController externalFilterController = new ExternalFilterController();
        DaggerExternalFilterComponent.DaggerExternalFilterComponentBuilder builder = DaggerExternalFilterComponent.builder();
        builder.dependency((ExternalFilterDependency) getDependency());
        builder.viewModule(new ExternalFilterView(createView, externalFilterController));
        ExternalFilterComponent component = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(component, "component");
        ExternalFilterRouter externalFilterRouter = new ExternalFilterRouter(createView, externalFilterController, component);
        component.injectPresenter((ExternalFilterPresenter) externalFilterController.getPresenter());
        return externalFilterRouter;
    }

    @Override
    public View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // attachToRoot is false, so the parent only supplies layout params; the caller adds the
        // view itself, as GoodsStickerRouter does.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_goods_external_filter, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026, parentViewGroup, false)");
        return inflate;
    }
}
