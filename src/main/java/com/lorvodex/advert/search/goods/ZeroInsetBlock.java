/*
 * Stateless constraint block that aligns a view's TOP and START to id 0 with no margin.
 * NoteGoodsAdView applies it to the cover, which every other child of that card is then placed
 * around.
 */
package com.lorvodex.advert.search.goods;

import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.LayoutSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZeroInsetBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    /**
     * The block holds no state, so this one shared instance serves every caller.
     */
    public static final ZeroInsetBlock INSTANCE = new ZeroInsetBlock();

    public ZeroInsetBlock() {
        super(1);
    }

    public final void applyConstraints(ConstraintBuilder constraintBuilder) {
        Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
        constraintBuilder.alignToId(LayoutSide.TOP, 0);
        constraintBuilder.alignToId(LayoutSide.START, 0);
    }

    @Override
    public final Unit invoke(ConstraintBuilder obj) {
        applyConstraints(obj);
        return Unit.INSTANCE;
    }
}
