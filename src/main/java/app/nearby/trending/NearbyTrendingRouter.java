/*
 * Builds the router of the nearby trending screen by handing the root view, controller and
 * component to ViewLinker; the null checks on the three arguments run only after super has already
 * received them.
 */
package app.nearby.trending;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ties the root ViewGroup, the controller and the component of the nearby trending screen
 * together.
 */
public final class NearbyTrendingRouter extends ViewLinker<ViewGroup, NearbyTrendingController, NearbyTrendingRouter, NearbyTrendingBuilder.NearbyTrendingComponent> {
    public NearbyTrendingRouter(ViewGroup viewGroup, NearbyTrendingController nearbyTrendingController, NearbyTrendingBuilder.NearbyTrendingComponent nearbyTrendingComponent) {
        super(viewGroup, nearbyTrendingController, nearbyTrendingComponent);
        Intrinsics.checkParameterIsNotNull(viewGroup, "view");
        Intrinsics.checkParameterIsNotNull(nearbyTrendingController, "controller");
        Intrinsics.checkParameterIsNotNull(nearbyTrendingComponent, "component");
    }
}
