/*
 * Carries a list of POI preview items plus a total count, with a Gson name mapping for the count.
 * It is Parcelable so it can travel between Android components. writeToParcel and
 * Creator.createFromParcel must use the same field order: item count, each item, then totalNum.
 */
package com.lorvodex.lanbevio.pages.preview.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PoiPreviewDataWrapper implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    public final List<PoiPreviewData> items;
    @SerializedName("total_num")
    public final long totalNum;

    public int describeContents() {
        return 0;
    }

    public final List<PoiPreviewData> getItems() {
        return this.items;
    }

    public final long getTotalNum() {
        return this.totalNum;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        List<PoiPreviewData> list = this.items;
        parcel.writeInt(list.size());
        for (PoiPreviewData item : list) {
            item.writeToParcel(parcel, 0);
        }
        parcel.writeLong(this.totalNum);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            // Counts down from the stored size. A wrapper written with two items and totalNum 5 is
            // read back as int 2, two items, then long 5.
            while (readInt != 0) {
                arrayList.add(PoiPreviewData.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            return new PoiPreviewDataWrapper(arrayList, parcel.readLong());
        }

        public final Object[] newArray(int i) {
            return new PoiPreviewDataWrapper[i];
        }
    }

    public PoiPreviewDataWrapper() {
        this(null, 0, 3, null);
    }

    public PoiPreviewDataWrapper(List<PoiPreviewData> list, long j) {
        Intrinsics.checkParameterIsNotNull(list, "items");
        this.items = list;
        this.totalNum = j;
    }

    /**
     * Bit 1 defaults items to an empty list and bit 2 defaults totalNum to 0. The no-argument
     * constructor passes 3, giving an empty wrapper.
     */
    public PoiPreviewDataWrapper(List list, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? 0 : j);
    }
}
