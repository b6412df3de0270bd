/*
 * Holds a fixed width and height and, when called as a Kotlin one-argument function on a
 * ConstraintBuilder, writes both onto it; NoteGoodsAdView builds one from half the screen width
 * and the clamped cover ratio.
 */
package com.lorvodex.advert.search.goods;

import app.share.layout.dsl.ConstraintBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverSizeBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    public final int height;
    public final int width;

    /**
     * Arguments come width first, the reverse of the field order, so callers must pass (width,
     * height).
     */
    public CoverSizeBlock(int width, int height) {
        super(1);
        this.width = width;
        this.height = height;
    }

    public final void applyConstraints(ConstraintBuilder constraintBuilder) {
        Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
        constraintBuilder.width(this.width);
        constraintBuilder.height(this.height);
    }

    @Override
    public final Unit invoke(ConstraintBuilder obj) {
        applyConstraints(obj);
        return Unit.INSTANCE;
    }
}
