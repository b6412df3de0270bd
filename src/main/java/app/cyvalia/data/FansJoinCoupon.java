/*
 * Carries the list of CyvaLiaCoupon values found under the JSON key "coupon". The list field is
 * mutable and may be null. equals and hashCode defer to List equality, which compares coupons
 * element by element in order, and a null list hashes to 0.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FansJoinCoupon {
    @SerializedName("coupon")
    public List<CyvaLiaCoupon> coupons;

    public final List<CyvaLiaCoupon> getCoupons() {
        return this.coupons;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FansJoinCoupon) {
                FansJoinCoupon fansJoinCoupon = (FansJoinCoupon) obj;
                if (!Intrinsics.areEqual(this.coupons, fansJoinCoupon.coupons)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        List<CyvaLiaCoupon> list = this.coupons;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "FansJoinCoupon(coupons=" + this.coupons + ")";
    }
}
