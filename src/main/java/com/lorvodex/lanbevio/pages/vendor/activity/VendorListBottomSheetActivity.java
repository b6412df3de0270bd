/*
 * Opens a product's vendor list screen and builds its content. Companion.start puts the goods id
 * and an optional source into the intent, and createLinker hands the container and this activity
 * to VendorListBuilder, which returns the screen's ViewLinker.
 */
package com.lorvodex.lanbevio.pages.vendor.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lanbevio.vendorlist.VendorListBuilder;

/**
 * The vendors of a product, in a bottom sheet over the product page (its price row opens it with
 * Companion.start). The goods id travels as the "goods_id" extra.
 */
public final class VendorListBottomSheetActivity extends LanbevioBaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** source is added only when not null. */
        public final void start(Context context, String goodsId, String source) {
            Intent intent = new Intent(context, VendorListBottomSheetActivity.class);
            // goodsId is put as given, with no check for null or empty.
            intent.putExtra("goods_id", goodsId);
            if (source != null) {
                intent.putExtra("source", source);
            }
            context.startActivity(intent);
        }

        /** Kotlin-default form: mask bit 4 leaves source out. */
        public static void start$default(Companion companion, Context context, String goodsId, String source, int mask, Object marker) {
            // Example: mask 4 passes null, so no source extra is put, while mask 0 forwards source
            // unchanged. No other bit changes anything here.
            companion.start(context, goodsId, (mask & 4) != 0 ? null : source);
        }
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        // An empty anonymous VendorListDependency is passed, and the builder also gets this
        // activity.
        return new VendorListBuilder(new VendorListBuilder.VendorListDependency() {
        }).build(parentViewGroup, this);
    }
}
