/*
 * Creates the FixedWidthCardImageView for ResultGoodsImageView's lazy image property; each invoke
 * builds a new view from the stored context, and the Lazy keeps only the first one.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimpleImageViewFactory extends Lambda<ResultGoodsImageView.FixedWidthCardImageView> implements Function0<ResultGoodsImageView.FixedWidthCardImageView> {
    public final Context context;

    public SimpleImageViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ResultGoodsImageView.FixedWidthCardImageView invoke() {
        return new ResultGoodsImageView.FixedWidthCardImageView(this.context);
    }
}
