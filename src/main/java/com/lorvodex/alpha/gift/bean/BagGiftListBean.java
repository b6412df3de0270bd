/*
 * Holds the gift list from JSON key "items" and the time from "bag_update_time", filled by Gson
 * and passed between components as a Parcelable. writeToParcel and ParcelCreator must agree on the
 * field order: the time as a long, then a presence flag, then the list size and each gift in
 * GiftEntityBean's own layout.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class BagGiftListBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("items")
    public final List<GiftEntityBean> bagGifts;
    @SerializedName("bag_update_time")
    public final long bagUpdateTime;

    public BagGiftListBean(long bagUpdateTime, List<GiftEntityBean> bagGifts) {
        this.bagUpdateTime = bagUpdateTime;
        this.bagGifts = bagGifts;
    }

    public int describeContents() {
        return 0;
    }

    public final List<GiftEntityBean> getBagGifts() {
        return this.bagGifts;
    }

    public final long getBagUpdateTime() {
        return this.bagUpdateTime;
    }

    /**
     * Two beans are equal when both fields match. The lists are compared with List.equals, so
     * order and each GiftEntityBean's equals both count.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BagGiftListBean) && this.bagUpdateTime == ((BagGiftListBean) obj).bagUpdateTime && Intrinsics.areEqual(this.bagGifts, ((BagGiftListBean) obj).bagGifts);
        }
        return true;
    }

    /**
     * With a null list and time 5, this gives 5 * 31 + 0 = 155.
     */
    public int hashCode() {
        int i4 = Long.hashCode(this.bagUpdateTime) * 31;
        List<GiftEntityBean> list = this.bagGifts;
        return i4 + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        return "BagGiftListBean(bagGiftUpdateTime=" + this.bagUpdateTime + ", bagGifts=" + this.bagGifts + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.bagUpdateTime);
        // An empty list writes flag 1 and size 0 and reads back as an empty list, while null
        // writes only flag 0 and reads back as null. Gifts are written with flags 0 whatever flags
        // this call received.
        List<GiftEntityBean> list = this.bagGifts;
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (GiftEntityBean giftEntityBean : list) {
                giftEntityBean.writeToParcel(parcel, 0);
            }
            return;
        }
        parcel.writeInt(0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            long bagUpdateTime = parcel.readLong();
            ArrayList list;
            // A non-zero flag means a size and that many gifts follow.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                list = new ArrayList(size);
                // Counts size down to 0 and reads one gift per step; for size 2 it reads two
                // GiftEntityBean records in the order they were written.
                while (size != 0) {
                    list.add((GiftEntityBean) GiftEntityBean.CREATOR.createFromParcel(parcel));
                    size--;
                }
            } else {
                list = null;
            }
            return new BagGiftListBean(bagUpdateTime, list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BagGiftListBean[size];
        }
    }
}
