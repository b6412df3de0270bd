/*
 * A stateless one-argument Kotlin function object, shared through the single INSTANCE, that pins a
 * ConstraintBuilder's TOP and START sides at offset 0 when invoked.
 */
package com.lorvodex.advert.search.goods;

import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.LayoutSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverTopStartZeroConfig extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    public static final CoverTopStartZeroConfig INSTANCE = new CoverTopStartZeroConfig();

    public CoverTopStartZeroConfig() {
        super(1);
    }

    /**
     * Sets no width or height, so the cover's size has to be applied separately, as setCoverRadius
     * does; a null receiver is rejected before the builder is touched.
     */
    public final void applyTopStartZero(ConstraintBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ConstraintBuilder builder = receiver;

        builder.setSideOffset(LayoutSide.TOP, 0);
        builder.setSideOffset(LayoutSide.START, 0);
    }

    @Override
    public Unit invoke(ConstraintBuilder obj) {
        applyTopStartZero(obj);
        return Unit.INSTANCE;
    }
}
