/*
 * Holds three image strings, read by Gson from the JSON keys "small", "mid" and "large", and
 * carries them across a Parcel. writeToParcel and the nested Creator both use the order small,
 * middle, large, so a bean written and then read back has the same three strings in the same
 * fields. equals, hashCode and toString all cover the same three fields, so two beans with equal
 * strings behave alike as map keys.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GiftImageBean implements Parcelable {
    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel, so
     * renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("large")
    public final String large;

    @SerializedName("mid")
    public final String middle;

    @SerializedName("small")
    public final String small;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates the three readString calls left to right as small, middle, large,
            // which matches the write order in writeToParcel. Reordering either side swaps fields.
            // A null string read here fails the constructor's check.
            return new GiftImageBean(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new GiftImageBean[size];
        }
    }

    /**
     * Each argument goes to Intrinsics.checkParameterIsNotNull with its parameter name before it is stored, so every field
     * passes that check on this path. Gson can still fill the fields without calling this
     * constructor.
     */
    public GiftImageBean(String small, String middle, String large) {
        Intrinsics.checkParameterIsNotNull(small, "small");
        Intrinsics.checkParameterIsNotNull(middle, "middle");
        Intrinsics.checkParameterIsNotNull(large, "large");
        this.small = small;
        this.middle = middle;
        this.large = large;
    }

    public final String getMiddle() {
        return this.middle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GiftImageBean) {
                GiftImageBean giftImageBean = (GiftImageBean) obj;
                // Equal only when all three strings match pairwise through Intrinsics.areEqual. The first
                // differing field returns false at once.
                if (!Intrinsics.areEqual(this.small, giftImageBean.small) || !Intrinsics.areEqual(this.middle, giftImageBean.middle) || !Intrinsics.areEqual(this.large, giftImageBean.large)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String small = this.small;
        int i = 0;
        // The three hashes fold as (small*31 + middle)*31 + large, with 0 for a null field. For
        // hashes 1, 2 and 3 this gives (1*31+2)*31+3 = 1026.
        int hashCode = (small != null ? small.hashCode() : 0) * 31;
        String middle = this.middle;
        int middleHash = (hashCode + (middle != null ? middle.hashCode() : 0)) * 31;
        String large = this.large;
        if (large != null) {
            i = large.hashCode();
        }
        return middleHash + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GiftImageBean(small=");
        sb.append(this.small);
        sb.append(", middle=");
        sb.append(this.middle);
        sb.append(", large=");
        sb.append(this.large);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.small);
        parcel.writeString(this.middle);
        parcel.writeString(this.large);
    }
}
