/*
 * Holds the four display strings of one join coupon as an immutable value. Equality, hashing and
 * toString all cover the four fields, so rows with the same content compare equal and hash alike.
 */
package alpha.fans.join.coupon;

import kotlin.jvm.internal.Intrinsics;

public final class FansJoinCouponViewModel {

    public final String imageCouponUrl;
    public final String title;
    public final String price;
    public final String priceDesc;

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be this type with
        // all four fields equal, and two nulls count as equal through Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof FansJoinCouponViewModel) {
                FansJoinCouponViewModel fansJoinCouponViewModel = (FansJoinCouponViewModel) obj;
                if (Intrinsics.areEqual(this.imageCouponUrl, fansJoinCouponViewModel.imageCouponUrl)
                        && Intrinsics.areEqual(this.title, fansJoinCouponViewModel.title)
                        && Intrinsics.areEqual(this.price, fansJoinCouponViewModel.price)
                        && Intrinsics.areEqual(this.priceDesc, fansJoinCouponViewModel.priceDesc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getImageCouponUrl() {
        return this.imageCouponUrl;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPriceDesc() {
        return this.priceDesc;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        String imageCouponUrl = this.imageCouponUrl;
        int i = 0;
        // Folds the fields in declaration order with multiplier 31, and a null field adds 0. The
        // result is ((url*31 + title)*31 + price)*31 + priceDesc, so four null fields hash to 0.
        int hashCode = (imageCouponUrl != null ? imageCouponUrl.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String price = this.price;
        int hashCode3 = (hashCode2 + (price != null ? price.hashCode() : 0)) * 31;
        String priceDesc = this.priceDesc;
        if (priceDesc != null) {
            i = priceDesc.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // Output has the form FansJoinCouponViewModel(imageCouponUrl=..., title=..., price=...,
        // priceDesc=...), with null fields printed as null.
        StringBuilder sb = new StringBuilder();
        sb.append("FansJoinCouponViewModel(imageCouponUrl=");
        sb.append(this.imageCouponUrl);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", priceDesc=");
        sb.append(this.priceDesc);
        sb.append(")");
        return sb.toString();
    }

    public FansJoinCouponViewModel(String imageCouponUrl, String title, String price, String priceDesc) {
        this.imageCouponUrl = imageCouponUrl;
        this.title = title;
        this.price = price;
        this.priceDesc = priceDesc;
    }
}
