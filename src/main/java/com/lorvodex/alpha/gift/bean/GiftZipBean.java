/*
 * Holds a URL string and an MD5 string, read by Gson from the keys "url" and "md5", and parcels
 * them as two strings. The Creator reads url and then md5 and hands them to the constructor in
 * that order. This matches the write order in writeToParcel, even though the fields are declared
 * md5 first.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GiftZipBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("md5")
    public final String md5;
    @SerializedName("url")
    public final String url;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Arguments are evaluated left to right, so the first string read becomes url and the
            // second becomes md5. A null string read here fails the constructor's check.
            return new GiftZipBean(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new GiftZipBean[size];
        }
    }

    public GiftZipBean(String url, String md5) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(md5, "md5");
        this.url = url;
        this.md5 = md5;
    }

    public final String getMd5() {
        return this.md5;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GiftZipBean) {
                GiftZipBean giftZipBean = (GiftZipBean) obj;
                if (!Intrinsics.areEqual(this.url, giftZipBean.url) || !Intrinsics.areEqual(this.md5, giftZipBean.md5)) {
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
        String url = this.url;
        int i = 0;
        // The result is url*31 + md5, with 0 for a null field. For hashes 2 and 5 that is 67.
        int hashCode = (url != null ? url.hashCode() : 0) * 31;
        String md5 = this.md5;
        if (md5 != null) {
            i = md5.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GiftZipBean(url=");
        sb.append(this.url);
        sb.append(", md5=");
        sb.append(this.md5);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.url);
        parcel.writeString(this.md5);
    }
}
