/*
 * Turns each Unit click signal into the fixed TOP_INFO_AR_MAKEUP action; the adapter maps clicks
 * on the AR layout through the single stateless INSTANCE.
 */
package sku.topinfo;

import lanbevio.sku.page.SkuClickAction;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ArMakeupMapper implements Function<Unit, SkuClickAction> {
    public static final ArMakeupMapper INSTANCE = new ArMakeupMapper();

    ArMakeupMapper() {
    }

    @Override
    public final SkuClickAction apply(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        return SkuClickAction.TOP_INFO_AR_MAKEUP;
    }
}
