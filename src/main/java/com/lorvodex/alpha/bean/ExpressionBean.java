/*
 * Parcelable content for a password: a password string and an optional list of contract ids,
 * mapped to the JSON keys password and contract_ids. writeToParcel writes the password and then
 * the string list, and Creator reads them back in that order.
 */
package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 *  口令内容
 *
 * @property password 主播设置的口令，选填
 * @property contractIds 商品ids, 选填
 */
public final class ExpressionBean implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ExpressionBean> CREATOR = new Creator();
    @SerializedName("password")
    public final String password;
    @SerializedName("contract_ids")
    public final List<String> contractIds;

    /**
     * Mask 3 sets both bits, giving an empty password and null contractIds.
     */
    public ExpressionBean() {
        this(null, null, 3, null);
    }

    public ExpressionBean(String password, List<String> contractIds) {
        // password must not be null, but contractIds may be null.
        Intrinsics.checkParameterIsNotNull(password, "password");
        this.password = password;
        this.contractIds = contractIds;
    }

    @SuppressWarnings("unchecked")
    public ExpressionBean(String password, List contractIds, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : password, (mask & 2) != 0 ? null : contractIds);
    }

    public final String getPassword() {
        return this.password;
    }

    public final List<String> getContractIds() {
        return this.contractIds;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.password);
        parcel.writeStringList(this.contractIds);
    }

    public static final class Creator implements Parcelable.Creator<ExpressionBean> {
        public final ExpressionBean createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // createStringArrayList reads back the list written by writeStringList as a new
            // ArrayList.
            return new ExpressionBean(parcel.readString(), parcel.createStringArrayList());
        }

        public final ExpressionBean[] newArray(int size) {
            return new ExpressionBean[size];
        }
    }
}
