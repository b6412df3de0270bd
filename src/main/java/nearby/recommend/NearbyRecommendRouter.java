/*
 * Router for the nearby recommend screen. It styles the toolbar at construction and swaps the
 * content of one FrameLayout container between a trending child and an autocomplete child. Each
 * child is built on first access, attached as a child at that moment, and then reused. The toolbar
 * linker is built eagerly but attached only in onAttach. showSearchMode clears the container
 * before adding the chosen child's view, so at most one child view shows at a time.
 */
package nearby.recommend;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.recommend.toolbar.RecommendToolbarView;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import search.recommend.toolbar.RecommendToolbarBuilder;
import search.recommend.toolbar.RecommendToolbarPresenter;
import nearby.search.model.SearchType;
import app.nearby.autocomplete.AutoCompleteRouter;
import app.nearby.autocomplete.NearbyAutoCompleteBuilder;
import app.nearby.trending.NearbyTrendingBuilder;
import app.nearby.trending.NearbyTrendingRouter;
import app.share.theme.color.ColorUtils;
import lib.common.widgets.recycler.RecyclerViewUtils;
import app.core.utils.view.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyRecommendRouter extends ViewLinker<View, SearchController, NearbyRecommendRouter, RecommendBuilder.Component> {

    /**
     * Holds the trending router. NONE mode does no locking, so first access must come from a
     * single thread or the router could be built and attached twice.
     */
    public final Lazy trendingLinker$delegate;

    public final Lazy autoCompleteLinker$delegate;

    public final RecommendToolbarPresenter toolbarController;

    public NearbyRecommendRouter(ViewGroup view, SearchController controller, RecommendBuilder.Component component) {
        super(view, controller, component);
        // The first getTrendingLinker() call builds the router inside the container and attaches
        // it; later calls return the same router without attaching again.
        this.trendingLinker$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            NearbyTrendingBuilder builder = new NearbyTrendingBuilder(component);
            NearbyTrendingRouter trending = builder.build((FrameLayout) view.findViewById(R.id.mRecommendFlContainer));
            attachChild(trending);
            return trending;
        });
        // Same pattern as the trending child, built into the same container, which is looked up by
        // id each time.
        this.autoCompleteLinker$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            NearbyAutoCompleteBuilder builder = new NearbyAutoCompleteBuilder(component);
            AutoCompleteRouter autoCompleteRouter = builder.build((FrameLayout) view.findViewById(R.id.mRecommendFlContainer));
            attachChild(autoCompleteRouter);
            return autoCompleteRouter;
        });
        RecommendToolbarBuilder toolbarBuilder = new RecommendToolbarBuilder(component);
        View findViewById = view.findViewById(R.id.toolbar);
        // Any other view type under the toolbar id counts as absent: the styling below is skipped
        // and toolbarBuilder.build receives null.
        if (!(findViewById instanceof RecommendToolbarView)) {
            findViewById = null;
        }
        RecommendToolbarView toolbar = (RecommendToolbarView)findViewById;
        if (toolbar != null) {
            // 15 dp converted to pixels with the system display metrics, for example 15 × 3.0 = 45
            // px at density 3.0.
            RecyclerViewUtils.setMarginStart(toolbar, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 15, Resources.getSystem().getDisplayMetrics()));
            TextView mSearchToolBarSearch = (TextView) toolbar._$_findCachedViewById(R.id.mSearchToolBarSearch);
            Intrinsics.checkExpressionValueIsNotNull(mSearchToolBarSearch, "mSearchToolBarSearch");
            mSearchToolBarSearch.setText(view.getContext().getResources().getString(R.string.lanbevio_cancel));
            ((TextView) toolbar._$_findCachedViewById(R.id.mSearchToolBarSearch)).setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
            EditText mSearchToolBarEt = (EditText) toolbar._$_findCachedViewById(R.id.mSearchToolBarEt);
            Intrinsics.checkExpressionValueIsNotNull(mSearchToolBarEt, "mSearchToolBarEt");
            mSearchToolBarEt.setHint(view.getContext().getResources().getString(R.string.lanbevio_nearby_search_placeholder));
            ((EditText) toolbar._$_findCachedViewById(R.id.mSearchToolBarEt)).setHintTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4));
            ViewUtils.hide((ImageView) toolbar._$_findCachedViewById(R.id.mSearchToolBarBackIv));
        }
        // Runs whether or not a toolbar was found.
        this.toolbarController = toolbarBuilder.build(view, toolbar);
    }

    public final NearbyTrendingRouter getTrendingLinker() {
        Lazy lazy = this.trendingLinker$delegate;
        return (NearbyTrendingRouter)lazy.getValue();
    }

    public final AutoCompleteRouter getAutoCompleteLinker() {
        Lazy lazy = this.autoCompleteLinker$delegate;
        return (AutoCompleteRouter)lazy.getValue();
    }

    public final void showSearchMode(SearchType type) {
        FrameLayout mRecommendFlContainer =(FrameLayout) getView().findViewById(R.id.mRecommendFlContainer);
        // Clearing first is required because addView throws for a view that still has a parent,
        // which calling this twice with the same mode would otherwise hit. A type that matches
        // neither branch leaves the container empty.
        mRecommendFlContainer.removeAllViews();
        if (Intrinsics.areEqual(type, SearchType.NEARBY_SEARCH_TRENDING)) {
             mRecommendFlContainer =(FrameLayout) getView().findViewById(R.id.mRecommendFlContainer);
            // On first use this builds and attaches the trending router through its lazy.
            mRecommendFlContainer.addView(this.getTrendingLinker().getView());
        } else if (Intrinsics.areEqual(type, SearchType.NEARBY_SEARCH_AUTO_COMPLETE)) {
            mRecommendFlContainer =(FrameLayout) getView().findViewById(R.id.mRecommendFlContainer);
            mRecommendFlContainer.addView(this.getAutoCompleteLinker().getView());
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The toolbar linker is attached after the base attach, on every onAttach call.
        attachChild(this.toolbarController);
    }

}
