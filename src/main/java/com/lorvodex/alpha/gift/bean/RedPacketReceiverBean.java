/*
 * An immutable grab record that Gson can fill from the server's keys, or that can be passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same field
 * order: avatar, coins, lucky, nickname, user id.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One grab record of a red packet: who took it and how many coins; the luckiest grab is marked.
 */
public final class RedPacketReceiverBean implements Parcelable {

    @SerializedName("avatar")
    public final String avatar;

    @SerializedName("coins")
    public final int coins;

    @SerializedName("lucky")
    public final boolean lucky;

    @SerializedName("nickname")
    public final String nickname;

    @SerializedName("user_id")
    public final String userId;

    /**
     * The fields are final, so the parcel path builds each record through this constructor.
     */
    public RedPacketReceiverBean(String avatar, int coins, boolean lucky, String nickname, String userId) {
        this.avatar = avatar;
        this.coins = coins;
        this.lucky = lucky;
        this.nickname = nickname;
        this.userId = userId;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getCoins() {
        return this.coins;
    }

    public final boolean isLucky() {
        return this.lucky;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getUserId() {
        return this.userId;
    }

    public static final Creator<RedPacketReceiverBean> CREATOR = new Creator<RedPacketReceiverBean>() {
        @Override
        public RedPacketReceiverBean createFromParcel(Parcel parcel) {
            // Reads fields back in the order writeToParcel wrote them; swapping two reads would
            // shift every later field.
            return new RedPacketReceiverBean(parcel.readString(), parcel.readInt(), parcel.readInt() != 0,
                    parcel.readString(), parcel.readString());
        }

        @Override
        public RedPacketReceiverBean[] newArray(int size) {
            return new RedPacketReceiverBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.avatar);
        parcel.writeInt(this.coins);
        // lucky is written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(this.lucky ? 1 : 0);
        parcel.writeString(this.nickname);
        parcel.writeString(this.userId);
    }
}
