/*
 * Holds an image URL, a delay and a dock position, read by Gson from the JSON keys url, delay and
 * position and passed as a Parcelable. Any of the three fields may be null. The no-argument
 * constructor fills in null, 3 and 0 through the mask constructor, and the Parcel layout marks
 * each Integer with a presence flag.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftDockBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("delay")
    public final Integer delay;
    @SerializedName("position")
    public final Integer dockPosition;
    @SerializedName("url")
    public final String imageUrl;

    public GiftDockBean() {
        // Mask 7 sets bits 1, 2 and 4, so all three defaults apply: imageUrl null, delay 3 and
        // dockPosition 0.
        this(null, null, null, 7, null);
    }

    public GiftDockBean(String imageUrl, Integer delay, Integer dockPosition) {
        this.imageUrl = imageUrl;
        this.delay = delay;
        this.dockPosition = dockPosition;
    }

    public int describeContents() {
        return 0;
    }

    public final Integer getDelay() {
        return this.delay;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * True only for a non-null position equal to 0; null or any other value gives false. A bean
     * built with the no-argument constructor returns true.
     */
    public final boolean isDefaultPosition() {
        Integer num = this.dockPosition;
        return num != null && num.intValue() == 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GiftDockBean) && Intrinsics.areEqual(this.imageUrl, ((GiftDockBean) obj).imageUrl) && Intrinsics.areEqual(this.delay, ((GiftDockBean) obj).delay) && Intrinsics.areEqual(this.dockPosition, ((GiftDockBean) obj).dockPosition);
        }
        return true;
    }

    /**
     * Folds each field's hash, with 0 for null, as h * 31 + next. For a null url, a null delay and
     * position 0, this gives (0 * 31 + 0) * 31 + 0 = 0.
     */
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int i = 0;
        int hashCode = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        Integer delay = this.delay;
        int hashCode2 = (hashCode + (delay != null ? delay.hashCode() : 0)) * 31;
        Integer dockPosition = this.dockPosition;
        if (dockPosition != null) {
            i = dockPosition.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "GiftDockBean(image=" + this.imageUrl + ", delay=" + this.delay + ", dockPos=" + this.dockPosition + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.imageUrl);
        // Each Integer is written as flag 1 followed by its value, or as flag 0 alone when null.
        // With delay null and dockPosition 2, the ints after the string are 0, 1, 2.
        Integer num = this.delay;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num2 = this.dockPosition;
        if (num2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
            return;
        }
        parcel.writeInt(0);
    }

    // Fills in the default arguments whose bits are set in the mask.
    public GiftDockBean(String imageUrl, Integer delay, Integer dockPosition, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : imageUrl, (mask & 2) != 0 ? Integer.valueOf(3) : delay, (mask & 4) != 0 ? Integer.valueOf(0) : dockPosition);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String imageUrl = parcel.readString();
            // Reads in the same order as writeToParcel. A 0 flag leaves the field null rather than
            // the constructor default.
            Integer delay = null;
            if (parcel.readInt() != 0) {
                delay = Integer.valueOf(parcel.readInt());
            }
            Integer dockPosition = null;
            if (parcel.readInt() != 0) {
                dockPosition = Integer.valueOf(parcel.readInt());
            }
            return new GiftDockBean(imageUrl, delay, dockPosition);
        }

        @Override
        public final Object[] newArray(int size) {
            return new GiftDockBean[size];
        }
    }
}
