/*
 * Holds one coupon and its view holder from a bind, and is used in CouponAdapter's click stream so
 * that each click emits a Pair of that coupon and a position.
 */
package app.search.coupon;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.search.goods.CouponInfoV2;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** Maps a click on a coupon item to the item and its adapter position. */
public final class CouponClickMapper implements Function<Unit, Pair<CouponInfoV2, Integer>> {
    public final CouponInfoV2 item;
    public final KotlinViewHolder holder;

    public CouponClickMapper(CouponInfoV2 couponItem, KotlinViewHolder kotlinViewHolder) {
        this.item = couponItem;
        this.holder = kotlinViewHolder;
    }

    @Override
    public final Pair<CouponInfoV2, Integer> apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        // The position is queried from the holder on every click rather than stored at
        // construction.
        return TuplesKt.to(this.item, Integer.valueOf(this.holder.getAdapterPosition()));
    }
}
