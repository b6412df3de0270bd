/*
 * Four stream address strings that Gson fills from their JSON keys and that cross an Android
 * Parcel as four strings in a fixed order. writeToParcel writes push, rtmp, hls and flv, and the
 * nested Creator reads four strings back into the constructor by position, so the parcel carries
 * no names and the order alone decides which field gets which value.
 */
package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Url implements Parcelable {
    public static final Parcelable.Creator CREATOR;
    @SerializedName("flv")
    public final String flv;
    @SerializedName("hls")
    public final String hls;
    @SerializedName("push_url")
    public final String pushUrl;
    @SerializedName("rtmp")
    public final String rtmp;

    public int describeContents() {
        return 0;
    }

    public final String getFlv() {
        return this.flv;
    }

    public final String getHls() {
        return this.hls;
    }

    public final String getPushUrl() {
        return this.pushUrl;
    }

    public final String getRtmp() {
        return this.rtmp;
    }

    /**
     * A null argument makes the Kotlin check throw, and the parameter order pushUrl, rtmp, hls,
     * flv is the one the Creator relies on.
     */
    public Url(String pushUrl, String rtmp, String hls, String flv) {
        Intrinsics.checkParameterIsNotNull(pushUrl, "pushUrl");
        Intrinsics.checkParameterIsNotNull(rtmp, "rtmp");
        Intrinsics.checkParameterIsNotNull(hls, "hls");
        Intrinsics.checkParameterIsNotNull(flv, "flv");
        this.pushUrl = pushUrl;
        this.rtmp = rtmp;
        this.hls = hls;
        this.flv = flv;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.pushUrl);
        parcel.writeString(this.rtmp);
        parcel.writeString(this.hls);
        parcel.writeString(this.flv);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the four reads land in pushUrl, rtmp, hls
            // and flv, matching the write order.
            return new Url(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Url[size];
        }
    }

    static {
        Creator urlCreator = new Creator();
        CREATOR = urlCreator;
    }
}
