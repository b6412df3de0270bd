/*
 * Carries the reply to sending a red packet, two long times and an int packet id that Gson reads
 * from send_time, start_time and packet_id, and lets Android pass it between components as a
 * Parcelable. The parcel layout is long, long, int, written by writeToParcel and read back in that
 * order by the nested creator.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


/**
 * Description: the response of sending a redpacket
 */
public final class SendRedPacketResponseBean implements Parcelable {
    @SerializedName(value = "send_time")
    public final long sendTime;

    @SerializedName(value = "start_time")
    public final long startTime;

    @SerializedName(value = "packet_id")
    public final int packetId;

    public SendRedPacketResponseBean(long sendTime, long startTime, int packetId) {
        this.sendTime = sendTime;
        this.startTime = startTime;
        this.packetId = packetId;
    }

    public static final Creator CREATOR = new SendRedPacketResponseParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this != other ? (other instanceof SendRedPacketResponseBean ? (this.sendTime == ((SendRedPacketResponseBean)other).sendTime && this.startTime == ((SendRedPacketResponseBean)other).startTime && this.packetId == ((SendRedPacketResponseBean)other).packetId ? true : false) : false) : true;
    }

    @Override
    public int hashCode() {
        // Hashes the primitives with Long.hashCode and Integer.hashCode and folds them with 31,
        // over the same three fields equals compares.
        return (Long.hashCode(this.sendTime) * 31 + Long.hashCode(this.startTime)) * 31 + Integer.hashCode(this.packetId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The layout must stay long, long, int to match createFromParcel; reading an int where a
        // long was written would shift every later value.
        parcel.writeLong(sendTime);
        parcel.writeLong(startTime);
        parcel.writeInt(packetId);
    }


    @Override
    public String toString() {
        // The label redPacketId in the log text stands for the packetId field.
        String result = "SendRedPacketResponseBean(sendTime=" + this.sendTime + ", startTime=" + this.startTime + ", redPacketId=" + this.packetId + ")";
        return result;
    }


    public static final class SendRedPacketResponseParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            return new SendRedPacketResponseBean(parcel.readLong(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SendRedPacketResponseBean[size];
        }
    }
}
