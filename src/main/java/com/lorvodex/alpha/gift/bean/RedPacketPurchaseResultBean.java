/*
 * Carries a status, an embedded RedPacketDescBean, a coin count and a list of
 * RedPacketReceiverBean, filled by Gson from "status", "red_packet", "coins" and "receivers".
 * writeToParcel writes the status, the embedded bean, the coins, then the list size followed by
 * each receiver. The Creator rebuilds the list by reading that size and calling
 * RedPacketReceiverBean.CREATOR once per entry. The nested layouts of RedPacketDescBean and
 * RedPacketReceiverBean sit inline, so any change to them shifts everything read after them.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class RedPacketPurchaseResultBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("coins")
    public final int coins;
    @SerializedName("receivers")
    public final List<RedPacketReceiverBean> receivers;
    @SerializedName("red_packet")
    public final RedPacketDescBean redPacket;
    @SerializedName("status")
    public final int status;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            int status = parcel.readInt();
            RedPacketDescBean redPacketDescBean = (RedPacketDescBean) RedPacketDescBean.CREATOR.createFromParcel(parcel);
            int coins = parcel.readInt();
            // remaining is the receiver count written by writeToParcel, and the ArrayList is
            // presized to it. For example, a count of 2 runs the loop twice, at 2 and then 1, and
            // stops at 0. An empty list is written as 0 and reads back as an empty list with no
            // further reads.
            int remaining = parcel.readInt();
            ArrayList receivers = new ArrayList(remaining);
            while (remaining != 0) {
                receivers.add((RedPacketReceiverBean) RedPacketReceiverBean.CREATOR.createFromParcel(parcel));
                remaining--;
            }
            return new RedPacketPurchaseResultBean(status, redPacketDescBean, coins, receivers);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RedPacketPurchaseResultBean[size];
        }
    }

    public RedPacketPurchaseResultBean(int status, RedPacketDescBean redPacket, int coins, List<RedPacketReceiverBean> receivers) {
        // Both redPacket and receivers are checked through Intrinsics.checkParameterIsNotNull. The list is stored as given,
        // with no copy made.
        Intrinsics.checkParameterIsNotNull(redPacket, "redPacket");
        Intrinsics.checkParameterIsNotNull(receivers, "receivers");
        this.status = status;
        this.redPacket = redPacket;
        this.coins = coins;
        this.receivers = receivers;
    }

    public final int getCoins() {
        return this.coins;
    }

    public final List<RedPacketReceiverBean> getReceivers() {
        return this.receivers;
    }

    public final RedPacketDescBean getRedPacket() {
        return this.redPacket;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RedPacketPurchaseResultBean) {
                RedPacketPurchaseResultBean redPacketPurchaseResultBean = (RedPacketPurchaseResultBean) obj;
                // The receivers are compared through List.equals, which needs the same elements in
                // the same order. Lists holding the same receivers in a different order are not
                // equal.
                if (this.status != redPacketPurchaseResultBean.status || !Intrinsics.areEqual(this.redPacket, redPacketPurchaseResultBean.redPacket) || this.coins != redPacketPurchaseResultBean.coins || !Intrinsics.areEqual(this.receivers, redPacketPurchaseResultBean.receivers)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = Integer.hashCode(this.status) * 31;
        RedPacketDescBean redPacketDescBean = this.redPacket;
        int receiversHash = 0;
        // The hash folds as ((status*31 + redPacket)*31 + coins)*31 + receivers, and the list hash
        // also depends on element order.
        int hashCode = (((i + (redPacketDescBean != null ? redPacketDescBean.hashCode() : 0)) * 31) + Integer.hashCode(this.coins)) * 31;
        List<RedPacketReceiverBean> list = this.receivers;
        if (list != null) {
            receiversHash = list.hashCode();
        }
        return hashCode + receiversHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RedPacketPurchaseResultBean(status=");
        sb.append(this.status);
        sb.append(", redPacket=");
        sb.append(this.redPacket);
        sb.append(", coins=");
        sb.append(this.coins);
        sb.append(", receivers=");
        sb.append(this.receivers);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.status);
        this.redPacket.writeToParcel(parcel, 0);
        parcel.writeInt(this.coins);
        List<RedPacketReceiverBean> list = this.receivers;
        // The size is written before the elements so that the Creator knows how many receivers to
        // read. The list comes last, after coins.
        parcel.writeInt(list.size());
        for (RedPacketReceiverBean receiver : list) {
            receiver.writeToParcel(parcel, 0);
        }
    }
}
