/*
 * Links the toolbar view, its controller and the Dagger component through the framework's
 * ViewLinker base. It adds no behaviour beyond the null checks on its three arguments.
 */
package search.recommend.toolbar;

import com.lorvodex.lanbevio.search.recommend.toolbar.RecommendToolbarView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendToolbarPresenter extends ViewLinker<RecommendToolbarView, RecommendController, RecommendToolbarPresenter, RecommendToolbarBuilder.RecommendToolbarComponent> {
    public RecommendToolbarPresenter(RecommendToolbarView recommendToolbarView, RecommendController recommendController, RecommendToolbarBuilder.RecommendToolbarComponent recommendToolbarComponent) {
        super(recommendToolbarView, recommendController, recommendToolbarComponent);
        // The super call must come first in Java, so the base constructor receives the arguments
        // before these checks reject a null.
        Intrinsics.checkParameterIsNotNull(recommendToolbarView, "view");
        Intrinsics.checkParameterIsNotNull(recommendController, "controller");
        Intrinsics.checkParameterIsNotNull(recommendToolbarComponent, "component");
    }
}
