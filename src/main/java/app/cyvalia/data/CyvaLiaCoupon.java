/*
 * Holds one coupon as parsed from JSON by Gson, with each @SerializedName key mapping onto a
 * mutable public field. The getters only return those fields. equals, hashCode and toString take
 * the fields in the order image, title, amount, amountDesc, so two coupons with the same four
 * strings, nulls included, are equal and hash alike. FansJoinCoupon holds lists of these.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CyvaLiaCoupon {
    @SerializedName("amount")
    public String amount;
    @SerializedName("amount_desc")
    public String amountDesc;
    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String image;

    public final String getImage() {
        return this.image;
    }

    public final String getAmountDesc() {
        return this.amountDesc;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so a coupon whose fields are all null equals
     * any other such coupon.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CyvaLiaCoupon) {
                CyvaLiaCoupon cyvaLiaCoupon = (CyvaLiaCoupon) obj;
                if (!Intrinsics.areEqual(this.image, cyvaLiaCoupon.image) || !Intrinsics.areEqual(this.title, cyvaLiaCoupon.title) || !Intrinsics.areEqual(this.amount, cyvaLiaCoupon.amount) || !Intrinsics.areEqual(this.amountDesc, cyvaLiaCoupon.amountDesc)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String image = this.image;
        int i = 0;
        // Each null field adds 0, so a coupon with all four fields null hashes to 0.
        int hashCode = (image != null ? image.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String amount = this.amount;
        int hashCode3 = (hashCode2 + (amount != null ? amount.hashCode() : 0)) * 31;
        String amountDesc = this.amountDesc;
        if (amountDesc != null) {
            i = amountDesc.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "CyvaLiaCoupon(image=" + this.image + ", title=" + this.title + ", amount=" + this.amount + ", amountDesc=" + this.amountDesc + ")";
    }
}
