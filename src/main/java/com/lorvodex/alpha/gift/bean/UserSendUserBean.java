package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The sender of a gift in the room's gift log.
 */
public final class UserSendUserBean implements Parcelable {

    @SerializedName("user_id")
    public final String userId;

    @SerializedName("nickname")
    public final String nickname;

    @SerializedName("avatar")
    public final String avatar;

    public UserSendUserBean(String userId, String nickname, String avatar) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public static final Creator<UserSendUserBean> CREATOR = new Creator<UserSendUserBean>() {
        @Override
        public UserSendUserBean createFromParcel(Parcel parcel) {
            return new UserSendUserBean(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public UserSendUserBean[] newArray(int size) {
            return new UserSendUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userId);
        parcel.writeString(this.nickname);
        parcel.writeString(this.avatar);
    }
}
