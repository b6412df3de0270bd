/*
 * Holds a fixed height and width and, when invoked on a ConstraintBuilder, sets height and then
 * width on it; NoteAdView.setCoverImage passes one to updateConstraints to size the cover.
 */
package com.lorvodex.advert.search.note;

import app.share.layout.dsl.ConstraintBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageSizeBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
    public final int $height;
    public final int $width;

    public ImageSizeBlock(int height, int width) {
        super(1);
        this.$height = height;
        this.$width = width;
    }

    public final void apply(ConstraintBuilder scope) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        scope.height(this.$height);
        scope.width(this.$width);
    }

    @Override
    public Unit invoke(ConstraintBuilder scope) {
        // invoke only delegates to apply and returns Unit, as the Function1 contract needs.
        apply(scope);
        return Unit.INSTANCE;
    }
}
