/*
 * A one-argument Kotlin function object that, when invoked on a ConstraintBuilder, sets the
 * builder's width and height to the two values captured when it was constructed.
 */
package com.lorvodex.advert.search.goods;

import app.share.layout.dsl.ConstraintBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverAspectConfig extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    public final int $height;
    public final int $width;

    public CoverAspectConfig(int width, int height) {
        super(1);
        this.$width = width;
        this.$height = height;
    }

    /**
     * A null receiver throws before anything is set; width goes in before height, and both come
     * straight from the constructor with no scaling or checks.
     */
    public final void applyAspectRatio(ConstraintBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ConstraintBuilder builder = receiver;
        builder.setWidth(this.$width);
        builder.setHeight(this.$height);
    }

    @Override
    public Unit invoke(ConstraintBuilder obj) {
        applyAspectRatio(obj);
        return Unit.INSTANCE;
    }
}
