/*
 * Stores a splash ad's skip button margins in dp as read from JSON through the Gson field names,
 * and sends them through Android parcels. Each margin has a getter that converts it to pixels on
 * every call, while equality, hashing, toString and parceling use the raw dp values. The parcel
 * holds four ints in the order top, bottom, left, right, and the Creator reads them back in that
 * order.
 */
package com.lorvodex.advert.intersitial.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lib.core.utils.screen.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdsSkipButtonLayout implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    public SplashAdsSkipButtonLayout(int marginTop,
                                     int marginBottom,
                                     int marginLeft,
                                     int marginRight) {
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    /**
     * Holds the raw dp value; getMarginTop gives the pixel value.
     */
    @SerializedName("margin_top")
    public final int marginTop;

    /**
     * The conversion depends on the screen density when the getter is called, so the result is not
     * cached.
     */
    public final int getMarginTop() {
        return ScreenUtils.dpToPx(marginTop);
    }

    @SerializedName("margin_bottom")
    public final int marginBottom;

    @SerializedName("margin_left")
    public final int marginLeft;

    @SerializedName("margin_right")
    public final int marginRight;

    public final int getMarginBottom() {
        return ScreenUtils.dpToPx(marginBottom);
    }

    public final int getMarginLeft() {
        return ScreenUtils.dpToPx(marginLeft);
    }

    public final int getMarginRight() {
        return ScreenUtils.dpToPx(marginRight);
    }

    /**
     * Compares the raw dp fields, so two layouts that would give the same pixels on a device still
     * differ if their dp values differ.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SplashAdsSkipButtonLayout) {
                SplashAdsSkipButtonLayout that = (SplashAdsSkipButtonLayout) other;
                if ((this.marginTop == that.marginTop)
                        && (this.marginBottom == that.marginBottom)
                        && (this.marginLeft == that.marginLeft)
                        && this.marginRight == that.marginRight) {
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
        // Combines the margins with factor 31 in field order; for example margins 1, 0, 0, 0 give
        // 1 * 31 * 31 * 31 = 29791.
        int result = this.marginTop;
        result = 31 * result + this.marginBottom;
        result = 31 * result + this.marginLeft;
        result = 31 * result + this.marginRight;
        return result;
    }

    @Override
    public String toString() {
        return "SplashAdsSkipButtonLayout(marginTop=" + this.marginTop + ", marginBottom=" + this.marginBottom + ", marginLeft=" + this.marginLeft + ", marginRight=" + this.marginRight + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // The write order must match the argument order in createFromParcel, otherwise margins
        // would swap sides.
        parcel.writeInt(this.marginTop);
        parcel.writeInt(this.marginBottom);
        parcel.writeInt(this.marginLeft);
        parcel.writeInt(this.marginRight);

    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Arguments are evaluated left to right, so the four reads fill top, bottom, left and
            // right in the order they were written.
            return new SplashAdsSkipButtonLayout(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new SplashAdsSkipButtonLayout[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new Creator();
}
