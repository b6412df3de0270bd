/*
 * Holds a room id and its stream Url and moves them across an Android Parcel. writeToParcel writes
 * the long id and then lets Url append its own strings, and the nested Creator reads them back in
 * that same order, so the two methods must change together.
 */
package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PreLiveBean implements Parcelable {
    public static final Parcelable.Creator CREATOR;
    @SerializedName("room_id")
    public final long roomId;
    @SerializedName("url")
    public final Url url;

    public int describeContents() {
        return 0;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final Url getUrl() {
        return this.url;
    }

    public PreLiveBean(long roomId, Url url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.roomId = roomId;
        this.url = url;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.roomId);
        this.url.writeToParcel(parcel, 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Reads the long first, then hands the rest of the parcel to Url's creator, mirroring
            // writeToParcel; swapping the order would misread every value after it.
            return new PreLiveBean(parcel.readLong(), (Url) Url.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new PreLiveBean[size];
        }
    }

    static {
        Creator preLiveBeanCreator = new Creator();
        CREATOR = preLiveBeanCreator;
    }
}
