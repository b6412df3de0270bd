/*
 * Groups the click button and skip button layouts of a splash ad, read from JSON under the names
 * "button" and "skip_button", and sends them through Android parcels. Either part may be null:
 * equality treats two nulls as equal, hashing counts a null as 0, and the parcel carries a
 * presence flag before each part. Writing and reading must follow the same order, button first and
 * then skip button.
 */
package com.lorvodex.advert.intersitial.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdsLayout implements Parcelable {

    /**
     * Unlike skipButton this field is not final, so it can be replaced after construction and the
     * hash code then changes.
     */
    @SerializedName("button")
    public SplashAdsClickButtonLayout button;

    public final SplashAdsSkipButtonLayout getSkipButton() {
        return skipButton;
    }

    public final SplashAdsClickButtonLayout getButton() {
        return button;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SplashAdsLayout(SplashAdsClickButtonLayout clickButton,
                           SplashAdsSkipButtonLayout skipButtonLayout) {
        this.button = clickButton;
        this.skipButton = skipButtonLayout;
    }

    @SerializedName("skip_button")
    public final SplashAdsSkipButtonLayout skipButton;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SplashAdsLayout) {
                SplashAdsLayout that = (SplashAdsLayout) other;
                if (Intrinsics.areEqual(this.button, that.button)
                        && Intrinsics.areEqual(this.skipButton, that.skipButton)) {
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
        int result;
        // A layout with both parts null hashes to 0, since 31 * 0 + 0 is 0.
        result = button != null ? button.hashCode() : 0;
        result = 31 * result + (skipButton != null ? skipButton.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels clickButton and skipButtonLayout are the constructor parameter names, not the
        // field names.
        return "SplashAdsLayout(clickButton=" + this.button + ", skipButtonLayout=" + this.skipButton + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // Writes 1 and then the nested fields when the part exists, or only 0 when it is null, so
        // the reader knows whether fields follow.
        SplashAdsClickButtonLayout clickButton = this.button;
        if (clickButton != null) {
            parcel.writeInt(1);
            clickButton.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        SplashAdsSkipButtonLayout skipButtonLayout = this.skipButton;
        if (skipButtonLayout != null) {
            parcel.writeInt(1);
            skipButtonLayout.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");

            SplashAdsClickButtonLayout clickButton;
            // Any non-zero flag counts as present; the nested Creator then reads that part's
            // fields straight from the same parcel position.
            if (0 != parcel.readInt()) {
                clickButton = (SplashAdsClickButtonLayout) SplashAdsClickButtonLayout.CREATOR.createFromParcel(parcel);
            } else {
                clickButton = null;
            }

            SplashAdsSkipButtonLayout skipButtonLayout;
            // This flag must be read only after the click button's fields are consumed, because it
            // sits right after them in the parcel.
            if (0 != parcel.readInt()) {
                skipButtonLayout = (SplashAdsSkipButtonLayout) SplashAdsSkipButtonLayout.CREATOR.createFromParcel(parcel);
            } else {
                skipButtonLayout = null;
            }
            return new SplashAdsLayout(clickButton, skipButtonLayout);
        }

        @Override
        public Object[] newArray(int size) {
            return new SplashAdsLayout[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new Creator();
}
