/*
 * Turns each Unit click signal into TOP_INFO_SIMILAR_MORE; the adapter maps subtitle-row clicks
 * through this stateless INSTANCE, so those clicks give the same action as swatch-strip clicks.
 */
package sku.topinfo;

import lanbevio.sku.page.SkuClickAction;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarMoreAltMapper implements Function<Unit, SkuClickAction> {
    public static final SimilarMoreAltMapper INSTANCE = new SimilarMoreAltMapper();

    SimilarMoreAltMapper() {
    }

    @Override
    public final SkuClickAction apply(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        return SkuClickAction.TOP_INFO_SIMILAR_MORE;
    }
}
