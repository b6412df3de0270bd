/*
 * Gives the exposure tracker an id for each list position: the CouponInfoV2 id when the adapter's
 * item there is a coupon, otherwise an empty string.
 */
package lanbevio.search.result.goods.coupon;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.search.goods.CouponInfoV2;

final class ItemIdLookup extends Lambda<String> implements Function2<Integer, View, String> {
    final MultiTypeAdapter adapter;

    ItemIdLookup(MultiTypeAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public String invoke(Integer position, View view) {
        return this.invoke(((Number) position).intValue(), view);
    }

    public final String invoke(int position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // getOrNull turns an out-of-range position into null, which fails the instanceof test, so
        // a position beyond the list yields the empty id instead of throwing.
        Object item = CollectionsKt.getOrNull(this.adapter.getItems(), position);
        String id = "";
        if (item instanceof CouponInfoV2) {
            id = ((CouponInfoV2) item).getId();
        }

        return id;
    }
}
