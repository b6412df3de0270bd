/*
 * Describes the gift in a sending entry: a comboEnable int, a coins int, a name and a
 * GiftResourceBean, filled by Gson from combo_enable, coins, name and resource. The parcel layout
 * is int, int, string, then the block the resource writes for itself; the creator reads them back
 * in that order and rebuilds the resource through GiftResourceBean.CREATOR. equals and hashCode
 * cover all four fields, including the nested resource.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


/**
 * Description:
 * <p>
 * the bean of UserSendGift
 */
public final class UserSendGiftBean implements Parcelable {

    @SerializedName("combo_enable")
    public final int comboEnable;

    @SerializedName("coins")
    public final int coins;

    @SerializedName("name")
    public final String name;

    @SerializedName("resource")
    public final GiftResourceBean resource;

    /**
     * Only the two reference arguments are null-checked; the ints need no check.
     */
    public UserSendGiftBean(int comboEnable, int coins, String name, GiftResourceBean resource) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        this.comboEnable = comboEnable;
        this.coins = coins;
        this.name = name;
        this.resource = resource;
    }
    public final GiftResourceBean getResource(){
        return this.resource;
    }

    public static final Creator CREATOR = new UserSendGiftParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this != other ? (other instanceof UserSendGiftBean ? (this.comboEnable == ((UserSendGiftBean)other).comboEnable && this.coins == ((UserSendGiftBean)other).coins && Intrinsics.areEqual(this.name, ((UserSendGiftBean)other).name) && Intrinsics.areEqual(this.resource, ((UserSendGiftBean)other).resource) ? true : false) : false) : true;
    }
    @Override
    public int hashCode() {
        // Folds comboEnable, coins, name and resource with 31 as the multiplier, matching the
        // fields equals compares; a null reference contributes 0.
        return ((Integer.hashCode(this.comboEnable) * 31 + Integer.hashCode(this.coins)) * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31 + (this.resource != null ? this.resource.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(comboEnable);
        parcel.writeInt(coins);
        parcel.writeString(name);
        // The resource is written last, so createFromParcel must read the two ints and the string
        // before handing the parcel to GiftResourceBean.CREATOR.
        resource.writeToParcel(parcel, 0);
    }

    @Override
    public String toString() {
        String result = "UserSendGiftBean(" + "combo=" + this.comboEnable + ", coins=" + this.coins + ", name=" + this.name + ", resource=" + this.resource + ")";
        return result;
    }
    public static final class UserSendGiftParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // The two readInt calls give comboEnable then coins, the order the constructor
            // parameters expect.
            return new UserSendGiftBean(parcel.readInt(), parcel.readInt(), parcel.readString(),
                    (GiftResourceBean) GiftResourceBean.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserSendGiftBean[size];
        }
    }

}
