/*
 * Builds the stock-status cover view that ResultGoodsImageView creates lazily and stacks on top of
 * the goods image. The cover fills its FrameLayout parent and uses CENTER_INSIDE, so its image is
 * shrunk to fit but never enlarged or cropped.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvodex.lanbevio.store.result.itemview.goods.GoodsCoverView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsCoverFactory extends Lambda<GoodsCoverView> implements Function0<GoodsCoverView> {
    public final Context context;

    public GoodsCoverFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final GoodsCoverView invoke() {
        GoodsCoverView goodsCoverView = new GoodsCoverView(this.context);
        goodsCoverView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        goodsCoverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return goodsCoverView;
    }
}
