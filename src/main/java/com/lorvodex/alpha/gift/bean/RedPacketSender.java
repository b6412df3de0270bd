/*
 * Holds the sender shown for a red packet: four strings that Gson fills from the JSON keys
 * user_id, avatar, fstatus and nickname, and that Android can pass between components as a
 * Parcelable. The parcel stores the strings by position with no names, so writeToParcel and the
 * nested creator must keep the same field order. equals and hashCode both use all four strings, so
 * senders with equal values behave as the same key in sets and maps.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description:
 * <p>
 * This class is used to show the sender of the current redpacket
 */
public final class RedPacketSender implements Parcelable {
    @SerializedName("user_id")
    public final String userId;

    @SerializedName("avatar")
    public final String avatar;

    @SerializedName("fstatus")
    public final String fStatus;

    @SerializedName("nickname")
    public final String nickname;


    /**
     * Rejects any null argument through the Kotlin runtime check, so a sender built through this
     * constructor holds four non-null strings.
     */
    public RedPacketSender(String userId, String avatar, String fstatus, String nickname) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(avatar, "avatar");
        Intrinsics.checkParameterIsNotNull(fstatus, "fstatus");
        Intrinsics.checkParameterIsNotNull(nickname, "nickname");
        this.userId = userId;
        this.avatar = avatar;
        this.fStatus = fstatus;
        this.nickname = nickname;
    }
    /**
     * Android looks up this static field by name to rebuild a sender from a parcel.
     */
    public static final Creator CREATOR = new RedPacketSender.RedPacketSenderParcelCreator();
    public final String getUserId(){
        return this.userId;
    }
    public final String getAvatar(){
        return this.avatar;
    }
    public final String getFStatus(){
        return this.fStatus;
    }
    public final String getNickname(){
        return this.nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this != other ? (other instanceof RedPacketSender ? (Intrinsics.areEqual(this.userId, ((RedPacketSender)other).userId) && Intrinsics.areEqual(this.avatar, ((RedPacketSender)other).avatar) && Intrinsics.areEqual(this.fStatus, ((RedPacketSender)other).fStatus) && Intrinsics.areEqual(this.nickname, ((RedPacketSender)other).nickname) ? true : false) : false) : true;
    }
    @Override
    public int hashCode() {
        // Folds the four string hashes with the usual multiply-by-31 step over the same fields
        // equals compares; a null field counts as 0.
        return (((this.userId != null ? this.userId.hashCode() : 0) * 31 + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31 + (this.fStatus != null ? this.fStatus.hashCode() : 0)) * 31 + (this.nickname != null ? this.nickname.hashCode() : 0);
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // Order is userId, avatar, fStatus, nickname; swapping two lines here without changing
        // createFromParcel would silently swap those values on the receiving side.
        parcel.writeString(this.userId);
        parcel.writeString(this.avatar);
        parcel.writeString(this.fStatus);
        parcel.writeString(this.nickname);
    }


    @Override
    public String toString() {
        String result = "RedPacketSender(userId=" + this.userId + ", avatar=" + this.avatar + ", fstatus=" + this.fStatus + ", nickname=" + this.nickname + ")";
        return result;
    }

    public static final class RedPacketSenderParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the four readString calls land in userId,
            // avatar, fstatus and nickname in the order they were written; a null string read here
            // fails the constructor check.
            return new RedPacketSender(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new RedPacketSender[size];
        }
    }
}
