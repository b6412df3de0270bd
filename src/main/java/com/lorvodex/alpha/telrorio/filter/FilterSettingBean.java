/*
 * Holds one filter's settings, parsed by Gson from the snake_case keys in the annotations, and
 * passes them between Android components as a Parcelable. writeToParcel and the nested creator
 * must keep the same field order, because a Parcel is read back purely by position.
 */
package com.lorvodex.alpha.telrorio.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSettingBean implements Parcelable {
    @SerializedName("id")
    public String filterId;
    @SerializedName("strength")
    public float strength;
    @SerializedName("max_strength")
    public float maxStrength;
    @SerializedName("cn_name")
    public String cnName;
    @SerializedName("filter_url")
    public String filterUrl;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("md5")
    public String md5;
    @SerializedName("source_type")
    public int sourceType;

    /**
     * The argument order matches the parcel write order, so the creator can pass its reads
     * straight through.
     */
    public FilterSettingBean(String filterId, float strength, float maxStrength, String filterUrl, String iconUrl, String md5, String cnName, int sourceType) {
        this.filterId = filterId;
        this.strength = strength;
        this.maxStrength = maxStrength;
        this.filterUrl = filterUrl;
        this.iconUrl = iconUrl;
        this.md5 = md5;
        this.cnName = cnName;
        this.sourceType = sourceType;
    }

    public final String getFilterUrl() {
        return filterUrl;
    }

    public final String getFilterId() {
        return filterId;
    }

    public final float getStrength() {
        return strength;
    }

    public final int getSourceType() {
        return sourceType;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getCnName() {
        return cnName;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Write order is id, strength, maxStrength, filterUrl, iconUrl, md5, cnName, sourceType;
        // any change here must be matched in createFromParcel.
        parcel.writeString(filterId);
        parcel.writeFloat(this.strength);
        parcel.writeFloat(this.maxStrength);
        parcel.writeString(filterUrl);
        parcel.writeString(iconUrl);
        parcel.writeString(md5);
        parcel.writeString(cnName);
        parcel.writeInt(sourceType);
    }

    /**
     * Android finds the creator through this static CREATOR field when unparcelling.
     */
    public static final Creator CREATOR = new FilterSettingBeanCreator();
    public static final class FilterSettingBeanCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Each read consumes the next value, so the arguments must line up one-to-one with
            // writeToParcel; e.g. the two floats are strength, then maxStrength.
            return new FilterSettingBean(
                    in.readString(),
                    in.readFloat(),
                    in.readFloat(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt()
            );
        }

        @Override
        public Object[] newArray(int size) {
            // Lets Parcel build typed arrays of this class.
            return new FilterSettingBean[size];
        }

    }
}
