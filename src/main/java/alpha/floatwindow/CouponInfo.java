/*
 * Holds two ints, discount and threshold, which Gson binds to JSON keys of the same names; coupons
 * are compared and hashed by value.
 */
package alpha.floatwindow;

import com.google.gson.annotations.SerializedName;


public final class CouponInfo {
    @SerializedName("discount")
    public int discount;
    @SerializedName("threshold")
    public int threshold;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same object gives true at once. Otherwise both fields must match, and a
        // non-CouponInfo or null gives false.
        if (this != obj) {
            if (obj instanceof CouponInfo) {
                CouponInfo other = (CouponInfo) obj;
                if (discount == other.discount && threshold == other.threshold) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Integer.hashCode returns the int itself, so discount 5 and threshold 50 hash to 5*31+50
        // = 205; equal coupons always hash alike.
        return Integer.hashCode(discount) * 31 + Integer.hashCode(threshold);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CouponInfo(discount=");
        builder.append(discount);
        builder.append(", threshold=");
        builder.append(threshold);
        builder.append(")");
        return builder.toString();
    }
}
