/*
 * Parcelable holder for one coupon password, read from the JSON key password. The parcel form is
 * just that string: writeToParcel writes it and Creator reads it back from the same slot, so the
 * two must change together.
 */
package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 优惠券口令
 * @property password 口令
 */
public final class CouponExpression implements Parcelable {
    public static final Parcelable.Creator<CouponExpression> CREATOR = new Creator();
    @SerializedName("password")
    public final String password;

    public CouponExpression(String password) {
        this.password = password;
    }

    public final String getPassword() {
        return this.password;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.password);
    }
    public static final class Creator implements Parcelable.Creator<CouponExpression> {
        public final CouponExpression createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // readString returns what writeToParcel wrote, including null.
            return new CouponExpression(parcel.readString());
        }

        public final CouponExpression[] newArray(int size) {
            return new CouponExpression[size];
        }
    }
}
