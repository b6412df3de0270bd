package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ranking payload parsed from JSON; a parcel round trip carries every field as JSON.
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
        // A presence flag is written, followed by the fields as JSON.
        parcel.writeInt(1);
        parcel.writeString(new Gson().toJson(this));
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A zero flag yields null, and a nonzero flag yields a RankingBean read back from
            // the JSON that follows it.
            if (parcel.readInt() != 0) {
                return new Gson().fromJson(parcel.readString(), RankingBean.class);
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
