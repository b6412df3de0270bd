package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ranking payload parsed from JSON; after a parcel round trip every field is reset to its default.
 */
public class RankingBean implements Parcelable {
    public static final Parcelable.Creator CREATOR;
    @SerializedName("desc")
    public String bottomDesc;
    @SerializedName("host")
    public CurrentTelrorioInfo curTelrorioInfo;
    @SerializedName("top_list")
    public List<TelrorioInfoRankingData> rankingList;
    @SerializedName("show_count")
    public int showCount;

    public int describeContents() {
        return 0;
    }

    public final String getBottomDesc() {
        return this.bottomDesc;
    }

    public final CurrentTelrorioInfo getCurTelrorioInfo() {
        return this.curTelrorioInfo;
    }

    public final List<TelrorioInfoRankingData> getRankingList() {
        return this.rankingList;
    }

    public final int getShowCount() {
        return this.showCount;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Only a presence flag is written; none of the fields travel through the parcel.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A zero flag yields null, and a nonzero flag yields an empty RankingBean with null
            // lists and a zero showCount.
            if (parcel.readInt() != 0) {
                return new RankingBean();
            }
            return null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new RankingBean[size];
        }
    }

    static {
        Creator rankingBeanCreator = new Creator();
        CREATOR = rankingBeanCreator;
    }
}
