/*
 * Turns each Unit click signal into TOP_INFO_SIMILAR_MORE; the adapter maps clicks on the swatch
 * strip layout through this single stateless INSTANCE.
 */
package sku.topinfo;

import lanbevio.sku.page.SkuClickAction;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarMoreMapper implements Function<Unit, SkuClickAction> {
    public static final SimilarMoreMapper INSTANCE = new SimilarMoreMapper();

    SimilarMoreMapper() {
    }

    @Override
    public final SkuClickAction apply(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        return SkuClickAction.TOP_INFO_SIMILAR_MORE;
    }
}
