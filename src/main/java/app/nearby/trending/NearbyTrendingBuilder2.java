package app.nearby.trending;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import p.z.c.Intrinsics;

/**
 * Ties the root ViewGroup, the controller and the component of the nearby trending screen
 * together.
 */
public final class NearbyTrendingBuilder2 extends ViewLinker<ViewGroup, NearbyTrendingController, NearbyTrendingBuilder2, NearbyTrendingBuilder.NearbyTrendingComponent> {
    public NearbyTrendingBuilder2(ViewGroup viewGroup, NearbyTrendingController nearbyTrendingController, NearbyTrendingBuilder.NearbyTrendingComponent nearbyTrendingComponent) {
        super(viewGroup, nearbyTrendingController, nearbyTrendingComponent);
        Intrinsics.b(viewGroup, "view");
        Intrinsics.b(nearbyTrendingController, "controller");
        Intrinsics.b(nearbyTrendingComponent, "component");
    }
}
