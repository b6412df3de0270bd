/*
 * Describes one gift-sending entry: a count, the sending user and the gift, mapped by Gson from
 * count, user and gift_info. Parceling nests the two child objects inline: writeToParcel writes
 * the count and then asks each child to write itself, and the creator reads the count and then
 * calls each child's CREATOR in the same order. No class name is stored, so the reader assumes
 * exactly these two child types in this order.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


/**
 * Description:
 * <p>
 * the bean of user send gift
 */
public final class UserSendBean implements Parcelable {
    @SerializedName("count")
    public final int count;

    @SerializedName("user")
    public final UserSendUserBean user;

    @SerializedName("gift_info")
    public final UserSendGiftBean giftInfo;


    /**
     * Null user or gift is rejected, so an entry built here has both children for writeToParcel to
     * call on.
     */
    public UserSendBean(int count, UserSendUserBean user, UserSendGiftBean giftBean) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(giftBean, "giftBean");
        this.count = count;
        this.user = user;
        this.giftInfo = giftBean;
    }

    public final int getCount(){
        return this.count;
    }
    public final UserSendUserBean getUser(){
        return this.user;
    }

    public final UserSendGiftBean getGiftBean(){
        return this.giftInfo;
    }

    public static final Creator CREATOR = new UserSendParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this != other ? (other instanceof UserSendBean ? (this.count == ((UserSendBean)other).count && Intrinsics.areEqual(this.user, ((UserSendBean)other).user) && Intrinsics.areEqual(this.giftInfo, ((UserSendBean)other).giftInfo) ? true : false) : false) : true;
    }
    @Override
    public int hashCode() {
        // Combines the count with the user and gift hashes using 31 as the multiplier; a null
        // child contributes 0.
        return (Integer.hashCode(this.count) * 31 + (this.user != null ? this.user.hashCode() : 0)) * 31 + (this.giftInfo != null ? this.giftInfo.hashCode() : 0);
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.count);
        (this.user).writeToParcel(parcel,0);
        this.giftInfo.writeToParcel(parcel, 0);
    }
    @Override
    public String toString() {
        String result = "UserSendBean(count=" + this.count + ", user=" + this.user + ", giftBean=" + this.giftInfo + ")";
        return result;
    }

    public static final class UserSendParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // The user block is read before the gift block, mirroring writeToParcel, so the parcel
            // position where the user block ends is where the gift block is read from.
            return new UserSendBean(parcel.readInt(),
                    (UserSendUserBean) UserSendUserBean.CREATOR.createFromParcel(parcel),
                    (UserSendGiftBean) UserSendGiftBean.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserSendBean[size];
        }
    }
}
