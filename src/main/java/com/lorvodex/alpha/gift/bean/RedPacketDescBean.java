/*
 * Holds eleven values for a red packet: several ids, a RedPacketSender, and int and long fields,
 * filled by Gson from the JSON keys on each field and carried across a Parcel. writeToParcel and
 * the Creator share one fixed order, which is also the constructor's parameter order, so the
 * Creator can pass each value it reads straight in as an argument. The sender is embedded using
 * RedPacketSender's own parcel layout, with no flag before it. equals, hashCode and toString cover
 * all eleven fields.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


public final class RedPacketDescBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("count")
    public final int count;
    @SerializedName("current")
    public final long current;
    @SerializedName("id")
    public final long id;
    @SerializedName("room_id")
    public final long roomId;
    @SerializedName("sender")
    public final RedPacketSender sender;
    @SerializedName("start_time")
    public final long startTime;
    @SerializedName("status")
    public final int status;
    @SerializedName("style")
    public final int style;
    @SerializedName("total_coins")
    public final int totalCoins;
    /**
     * The field is named totalSecond in code but read from the JSON key "waiting_seconds", so a
     * search by either name finds only one side.
     */
    @SerializedName("waiting_seconds")
    public final int totalSecond;
    @SerializedName("type")
    public final int type;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // The reads follow the write order: two longs (id, roomId), the sender's layout, three
            // ints (totalCoins, count, status), two longs (startTime, current) and three ints
            // (totalSecond, type, style). Arguments are evaluated left to right, so each read
            // lands in the matching constructor parameter. Adding or moving a field needs the same
            // change in writeToParcel and in the constructor.
            return new RedPacketDescBean(parcel.readLong(), parcel.readLong(), (RedPacketSender) RedPacketSender.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new RedPacketDescBean[size];
        }
    }

    /**
     * Only the sender is checked through Intrinsics.checkParameterIsNotNull. The numeric fields take any value, including zero
     * or a negative number.
     */
    public RedPacketDescBean(long id, long roomId, RedPacketSender sender, int totalCoins, int count, int status, long startTime, long current, int totalSecond, int type, int style) {
        Intrinsics.checkParameterIsNotNull(sender, "sender");
        this.id = id;
        this.roomId = roomId;
        this.sender = sender;
        this.totalCoins = totalCoins;
        this.count = count;
        this.status = status;
        this.startTime = startTime;
        this.current = current;
        this.totalSecond = totalSecond;
        this.type = type;
        this.style = style;
    }

    public final long getCurrent() {
        return this.current;
    }

    public final long getId() {
        return this.id;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final RedPacketSender getSender() {
        return this.sender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RedPacketDescBean) {
                RedPacketDescBean redPacketDescBean = (RedPacketDescBean) obj;
                // Equality needs every one of the eleven fields to match. The sender is compared
                // through Intrinsics.areEqual, so its own equals decides.
                if (this.id != redPacketDescBean.id || this.roomId != redPacketDescBean.roomId || !Intrinsics.areEqual(this.sender, redPacketDescBean.sender) || this.totalCoins != redPacketDescBean.totalCoins || this.count != redPacketDescBean.count || this.status != redPacketDescBean.status || this.startTime != redPacketDescBean.startTime || this.current != redPacketDescBean.current || this.totalSecond != redPacketDescBean.totalSecond || this.type != redPacketDescBean.type || this.style != redPacketDescBean.style) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }

    public final int getStyle() {
        return this.style;
    }

    public final int getTotalCoins() {
        return this.totalCoins;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR, so a small non-negative
        // id such as 5 hashes to 5.
        int idHash = Long.hashCode(this.id);
        int roomIdHash = Long.hashCode(this.roomId);
        RedPacketSender sender = this.sender;
        int senderHash = sender != null ? sender.hashCode() : 0;
        // The eleven hashes fold in constructor order as h = h*31 + next, starting from idHash,
        // with 0 for a null sender. For example, with idHash 1 and roomIdHash 2 the first step
        // gives 1*31 + 2 = 33, which is multiplied by 31 before the sender hash is added.
        return (((((((((idHash * 31 + roomIdHash) * 31 + senderHash) * 31 + Integer.hashCode(this.totalCoins)) * 31
                + Integer.hashCode(this.count)) * 31 + Integer.hashCode(this.status)) * 31 + Long.hashCode(this.startTime))
                * 31 + Long.hashCode(this.current)) * 31 + Integer.hashCode(this.totalSecond)) * 31
                + Integer.hashCode(this.type)) * 31 + Integer.hashCode(this.style);
    }

    public final int getTotalSecond() {
        return this.totalSecond;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RedPacketDescBean(id=");
        sb.append(this.id);
        sb.append(", roomId=");
        sb.append(this.roomId);
        sb.append(", sender=");
        sb.append(this.sender);
        sb.append(", totalCoins=");
        sb.append(this.totalCoins);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", totalSecond=");
        sb.append(this.totalSecond);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The two longs go first, and the Creator's first two readLong calls take them back as id
        // and roomId.
        parcel.writeLong(this.id);
        parcel.writeLong(this.roomId);
        // The sender is written inline with no presence flag. It is never null when built through
        // the constructor, because Intrinsics.checkParameterIsNotNull checks it.
        this.sender.writeToParcel(parcel, 0);
        // After the sender come the int and long fields, in the same order the Creator reads them.
        // The longs startTime and current sit between runs of ints, so changing the type of one
        // write shifts every later read.
        parcel.writeInt(this.totalCoins);
        parcel.writeInt(this.count);
        parcel.writeInt(this.status);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.current);
        parcel.writeInt(this.totalSecond);
        parcel.writeInt(this.type);
        parcel.writeInt(this.style);
    }
}
