/*
 * Wraps a list of gift-sending entries with a diamond total, mapped by Gson from total_diamonds
 * and items. For parceling, the list is flattened as its size followed by each UserSendBean's own
 * block, and the creator reads the size and then rebuilds that many entries into a new ArrayList.
 * equals compares the total and the lists element by element in order, so the same entries in a
 * different order do not count as equal.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


/**
 * Description:
 * <p>
 * the bean of userSend response bean
 */
public final class UserSendResponseBean implements Parcelable{

    @SerializedName("total_diamonds")
    public final int totalDiamonds;

    @SerializedName("items")
    public final List<UserSendBean> items;

    public UserSendResponseBean(int totalDiamonds, List<UserSendBean> items) {
        // A null list is rejected; an empty list is accepted and parcels as a size of 0 with no
        // entries after it.
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.totalDiamonds = totalDiamonds;
        this.items = items;
    }

    public final int getTotalDiamonds(){
        return this.totalDiamonds;
    }
    public final List<UserSendBean> getItems(){
        return this.items;
    }

    public static final Creator CREATOR = new UserSendResponseParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this != other ? (other instanceof UserSendResponseBean ? (this.totalDiamonds == ((UserSendResponseBean)other).totalDiamonds && Intrinsics.areEqual(this.items, ((UserSendResponseBean)other).items) ? true : false) : false) : true;
    }
    @Override
    public int hashCode() {
        return Integer.hashCode(this.totalDiamonds) * 31 + (this.items != null ? this.items.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        parcel.writeInt(totalDiamonds);
        Collection collection = this.items;
        // The size goes before the entries so the reader knows how many UserSendBean blocks
        // follow; for two entries the parcel holds totalDiamonds, 2, then two entry blocks back to
        // back.
        parcel.writeInt(collection.size());
        Iterator iterator = collection.iterator();

        while(iterator.hasNext()) {
            UserSendBean item = (UserSendBean)iterator.next();
            // Each entry writes with flags 0, independent of the flags passed in.
            item.writeToParcel(parcel, 0);
        }
    }

    @Override
    public String toString() {
        String result = "UserSendResponseBean(diamonds=" + this.totalDiamonds + ", items=" + this.items + ")";
        return result;
    }

    public static final class UserSendResponseParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            int totalDiamonds = parcel.readInt();
            int count = parcel.readInt();
            // The stored size presizes the list; the loop counts down from it, so a size of 0
            // skips the loop and yields an empty list.
            ArrayList<UserSendBean> items = new ArrayList<>(count);
            for (; count != 0; count--) {
                // Each pass reads one entry, restoring them in the order writeToParcel wrote them.
                items.add((UserSendBean) UserSendBean.CREATOR.createFromParcel(parcel));
            }
            return new UserSendResponseBean(totalDiamonds, items);
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserSendResponseBean[size];
        }
    }
}
