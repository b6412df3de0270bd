package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * It inherits RankingBean's fields, but its own CREATOR builds a WeekRankingBean so the parcel
 * restores the subtype.
 */
public final class WeekRankingBean extends RankingBean {
    public static final Parcelable.Creator CREATOR;

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Like the parent, it writes only a presence flag, and the fields are lost.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            if (parcel.readInt() != 0) {
                return new WeekRankingBean();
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
