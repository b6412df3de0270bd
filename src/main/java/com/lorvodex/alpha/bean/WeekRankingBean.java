/*
 * A RankingBean whose parcel form is the parent's presence flag followed by JSON, but whose
 * Creator rebuilds a WeekRankingBean so the subtype survives the round trip.
 */
package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class WeekRankingBean extends RankingBean {
    public static final Parcelable.Creator CREATOR;

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Like the parent: a presence flag, then the fields as JSON.
        super.writeToParcel(parcel, flags);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A zero flag gives null; otherwise Gson parses the JSON into WeekRankingBean rather
            // than the parent, using the parent's SerializedName keys.
            if (parcel.readInt() != 0) {
                return new Gson().fromJson(parcel.readString(), WeekRankingBean.class);
            }
            return null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new WeekRankingBean[size];
        }
    }

    static {
        Creator weekRankingBeanCreator = new Creator();
        CREATOR = weekRankingBeanCreator;
    }
}
