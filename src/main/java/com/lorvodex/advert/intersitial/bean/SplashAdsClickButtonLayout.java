/*
 * Holds the size, font size and vertical offsets of a splash ad's click button as read from JSON
 * through the Gson field names, and moves them across Android parcels. Width and height are stored
 * as dp and converted to pixels only by their getters, while the font size and both offsets are
 * returned exactly as stored. Equality, hashing and parceling all use the stored values, never the
 * converted ones.
 */
package com.lorvodex.advert.intersitial.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lib.core.utils.screen.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdsClickButtonLayout implements Parcelable {

    public final float getBottom() {
        return bottom;
    }

    public final float getFontSize() {
        return fontSize;
    }

    /**
     * Converts on every call, so the pixel result follows the current screen density, not the
     * density when the object was built.
     */
    public final int getHeight() {
        return ScreenUtils.dpToPx(height);
    }

    public final float getSloganBottom() {
        return sloganBottom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SplashAdsClickButtonLayout(int width,
                                      int height,
                                      int fontSize,
                                      float bottom,
                                      float sloganBottom) {
        this.width = width;
        this.height = height;
        this.fontSize = fontSize;
        this.bottom = bottom;
        this.sloganBottom = sloganBottom;
    }

    /**
     * Holds the raw dp value; callers that need pixels must go through getWidth.
     */
    @SerializedName("width")
    public final int width;

    public final int getWidth() {
        return ScreenUtils.dpToPx(width);
    }

    @SerializedName("height")
    public final int height;

    @SerializedName("font_size")
    public final int fontSize;

    @SerializedName("bottom")
    public final float bottom;

    @SerializedName("slogan_bottom")
    public final float sloganBottom;

    /**
     * Floats are compared with Float.compare, so two NaN offsets count as equal while 0.0 and -0.0
     * do not.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SplashAdsClickButtonLayout) {
                SplashAdsClickButtonLayout that = (SplashAdsClickButtonLayout) other;
                if ((this.width == that.width)
                        && (this.height == that.height)
                        && (this.fontSize == that.fontSize)
                        && Float.compare(this.bottom, that.bottom) == 0 && Float.compare(this.sloganBottom, that.sloganBottom) == 0) {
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
        int result = this.width;
        result = 31 * result + this.height;
        result = 31 * result + this.fontSize;
        // Float.floatToIntBits agrees with Float.compare in equals, which keeps equal objects at
        // equal hash codes.
        result = 31 * result + Float.floatToIntBits(this.bottom);
        result = 31 * result + Float.floatToIntBits(this.sloganBottom);
        return result;
    }

    @Override
    public String toString() {
        return "SplashAdsClickButtonLayout(width=" + this.width + ", height=" + this.height + ", fontSize=" + this.fontSize + ", bottom=" + this.bottom + ", sloganBottom=" + this.sloganBottom + ")";
    }

    /**
     * Writes three ints then two floats; createFromParcel must read the same types in the same
     * order, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.fontSize);
        parcel.writeFloat(this.bottom);
        parcel.writeFloat(this.sloganBottom);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates the arguments left to right, so the reads line up with the
            // constructor order width, height, fontSize, bottom, sloganBottom.
            return new SplashAdsClickButtonLayout(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public Object[] newArray(int size) {
            return new SplashAdsClickButtonLayout[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new Creator();
}
