/*
 * Describes a target type and URL tied to a begin and an end time, read from JSON under the Gson
 * field names and carried in Android parcels. The public constructor rejects a null URL, while the
 * private parcel constructor takes whatever is read back. Both times and the target type are
 * mutable and take part in equality and hashing, so changing them alters how an instance compares.
 */
package com.lorvodex.advert.intersitial.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScheduledUrl implements Parcelable {

    public final long getBeginTime() {
        return beginTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rejects a null targetUrl with an exception; the other values are stored without range
     * checks, so the end time may come before the begin time.
     */
    public SplashScheduledUrl(long beginTime,
                              long endTime,
                              int targetType,
                              String targetUrl) {
        Intrinsics.checkParameterIsNotNull(targetUrl, "targetUrl");

        this.beginTime = beginTime;
        this.endTime = endTime;
        this.targetType = targetType;
        this.targetUrl = targetUrl;
    }

    /**
     * Reads two longs, an int and a string in the same order writeToParcel writes them.
     */
    private SplashScheduledUrl(Parcel parcel) {
        this.beginTime = parcel.readLong();
        this.endTime = parcel.readLong();
        this.targetType = parcel.readInt();
        this.targetUrl = parcel.readString();
    }

    /**
     * Not final, so begin and end times can be changed after construction.
     */
    @SerializedName("begin_time")
    public long beginTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("target_type")
    public int targetType;

    public final String getTargetUrl() {
        return targetUrl;
    }

    @SerializedName("target_url")
    public final String targetUrl;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SplashScheduledUrl) {
                SplashScheduledUrl that = (SplashScheduledUrl) other;
                if (this.beginTime == that.beginTime
                        && this.endTime == that.endTime
                        && this.targetType == that.targetType
                        && Intrinsics.areEqual(this.targetUrl, that.targetUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long time = this.beginTime;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves; for example both 1
        // and 4294967296 hash to 1.
        int beginHash = (int) (time ^ time >>> 32);
        time = this.endTime;
        int endHash = (int) (time ^ time >>> 32);
        // Combines the four parts with factor 31, counting a null URL as 0.
        return (31 * (31 * (31 * beginHash + endHash) + this.targetType) + (this.targetUrl != null ? this.targetUrl.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "SplashScheduledUrl(beginTime=" + this.beginTime + ", endTime=" + this.endTime + ", targetType=" + this.targetType + ", targetUrl=" + this.targetUrl + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.beginTime);
        parcel.writeLong(this.endTime);
        parcel.writeInt(this.targetType);
        // The string goes last, matching the private constructor that reads it last.
        parcel.writeString(this.targetUrl);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            return new SplashScheduledUrl(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new SplashScheduledUrl[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new Creator();
}
