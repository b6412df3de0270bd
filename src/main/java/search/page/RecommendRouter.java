/*
 * Routes the search recommendation view by swapping its single container between a trending page
 * and an auto-complete page, and owns a toolbar child. The toolbar is built in the constructor and
 * attached in onAttach, while each content page is built and attached only when its getter is
 * first called, usually through showRecommendType. Both content pages share one FrameLayout, so
 * one is shown at a time, but once built each stays a child and is reused on later switches.
 */
package search.page;

import android.view.View;
import android.widget.FrameLayout;

import app.search.autocomplete.AutoCompleteBuilder;
import app.search.autocomplete.AutoCompleteRouter;
import search.recommend.toolbar.RecommendToolbarBuilder;
import search.recommend.toolbar.RecommendToolbarPresenter;
import app.search.trending.history.TrendingBuilder;
import app.search.trending.history.TrendingLinker;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.recommend.RecommendView;
import com.lorvodex.lanbevio.search.recommend.toolbar.RecommendToolbarView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * 推荐页面
 */
public final class RecommendRouter extends ViewLinker<RecommendView, SearchPageController, RecommendRouter, RecommendBuilder.SearchPageComponent> {
    /**
     * Property references for the two lazy fields, index 0 for trendingLinker and 1 for
     * autoCompleteLinker; the getters look up these same indexes.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl trendingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecommendRouter.class), "trendingLinker",
                "getTrendingLinker()Lcom/lorvodex/lanbevio/search/recommend/trending/TrendingLinker;");
        Reflection.property1(trendingProperty);
        PropertyReference1Impl autoCompleteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecommendRouter.class), "autoCompleteLinker",
                "getAutoCompleteLinker()Lcom/lorvodex/lanbevio/search/recommend/autocomplete/AutoCompleteLinker;");
        Reflection.property1(autoCompleteProperty);
        $$delegatedProperties = new KProperty[]{trendingProperty, autoCompleteProperty};
    }

    /**
     * Toolbar child, built eagerly in the constructor and attached in onAttach.
     */
    public final RecommendToolbarPresenter toolbarLinker;

    /**
     * Lazy holder whose first getValue builds the trending page and attaches it as a child.
     */
    public final Lazy trendingLinker;

    public final Lazy autoCompleteLinker;

    /**
     * Returns the auto-complete child, building and attaching it on the first call only; later
     * calls return the same instance.
     */
    public final AutoCompleteRouter getAutoCompleteLinker() {
        Lazy lazy = this.autoCompleteLinker;
        KProperty kProperty = $$delegatedProperties[1];
        return (AutoCompleteRouter) lazy.getValue();
    }

    public final TrendingLinker getTrendingLinker() {
        Lazy lazy = this.trendingLinker;
        KProperty kProperty = $$delegatedProperties[0];
        return (TrendingLinker) lazy.getValue();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Only the toolbar is attached here; the content pages attach themselves lazily from their
        // initializers.
        attachChild(this.toolbarLinker);
    }

    /**
     * Clears the container and then adds the view of the requested page; a null type leaves it
     * empty. Example: switching from SEARCH_TRENDING to SEARCH_AUTO_COMPLETE removes the trending
     * view, builds the auto-complete page on first use and adds its view.
     */
    public final void showRecommendType(RecommendType type) {
        ((FrameLayout) ((RecommendView) getView()).findCachedViewById(R.id.mRecommendFlContainer)).removeAllViews();
        // Guards the switch, since switching on a null enum in Java throws NullPointerException.
        if (type != null) {
            switch (type) {
                case SEARCH_TRENDING:
                    ((FrameLayout) ((RecommendView) getView()).findCachedViewById(R.id.mRecommendFlContainer)).addView(getTrendingLinker().getView());
                    break;
                case SEARCH_AUTO_COMPLETE:
                    ((FrameLayout) ((RecommendView) getView()).findCachedViewById(R.id.mRecommendFlContainer)).addView(getAutoCompleteLinker().getView());
                    break;
                default:
                    break;
            }
        }
    }

    public RecommendRouter(RecommendView view, SearchPageController controller, RecommendBuilder.SearchPageComponent component) {
        super(view, controller, component);
        // Rejects null arguments before the initializers below capture view and component.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");

        // Builds the trending page into the container and attaches it on first use
        final class TrendingLinkerInitializer extends Lambda<TrendingLinker> implements Function0<TrendingLinker> {
            public TrendingLinkerInitializer() {
                // Arity zero: the initializer takes no arguments.
                super(0);
            }

            @Override
            public final TrendingLinker invoke() {
                TrendingBuilder trendingBuilder = new TrendingBuilder(component);
                // Both initializers look up the same container that showRecommendType later fills.
                FrameLayout container = (FrameLayout) view.findCachedViewById(R.id.mRecommendFlContainer);
                Intrinsics.checkExpressionValueIsNotNull(container, "view.mRecommendFlContainer");
                TrendingLinker linker = trendingBuilder.build(container);
                RecommendRouter.this.attachChild(linker);
                return linker;
            }
        }
        // NONE mode does no locking, so the getters are meant for one thread; concurrent first
        // reads could run the initializer twice.
        this.trendingLinker = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrendingLinkerInitializer());

        // Builds the auto-complete page into the container and attaches it on first use
        final class AutoCompleteLinkerInitializer extends Lambda<AutoCompleteRouter> implements Function0<AutoCompleteRouter> {
            public AutoCompleteLinkerInitializer() {
                super(0);
            }

            @Override
            public final AutoCompleteRouter invoke() {
                AutoCompleteBuilder autoCompleteBuilder = new AutoCompleteBuilder(component);
                FrameLayout container = (FrameLayout) view.findCachedViewById(R.id.mRecommendFlContainer);
                Intrinsics.checkExpressionValueIsNotNull(container, "view.mRecommendFlContainer");
                AutoCompleteRouter linker = autoCompleteBuilder.build(container);
                RecommendRouter.this.attachChild(linker);
                return linker;
            }
        }
        // Same lazy pattern as the trending page, with its own initializer.
        this.autoCompleteLinker = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AutoCompleteLinkerInitializer());

        RecommendToolbarBuilder builder = new RecommendToolbarBuilder(component);
        View findViewById = view.findCachedViewById(R.id.toolbar);
        // If the toolbar view is missing or of another type, null is passed to the builder instead
        // of throwing a ClassCastException.
        if (!(findViewById instanceof RecommendToolbarView)) {
            findViewById = null;
        }
        this.toolbarLinker = builder.build(view, (RecommendToolbarView) findViewById);
    }
}
