/*
 * Ranking data for goods influence that adds a list of tab names read from the JSON key tabs.
 * Reading from a parcel expects what RankingBean writes: a presence flag, then a JSON string.
 */
package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 商品影响力排行榜
 *
 * @property tabs 标签页
 */
public final class GoodsInfluenceRankingBean extends RankingBean {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GoodsInfluenceRankingBean> CREATOR = new Creator();
    @SerializedName("tabs")
    public final List<String> tabs = CollectionsKt.emptyList();

    public final List<String> getTabs() {
        return this.tabs;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Written as RankingBean writes it: a presence flag, then every field, the tabs too, as
        // JSON.
        super.writeToParcel(parcel, flags);
    }

    public static final class Creator implements Parcelable.Creator<GoodsInfluenceRankingBean> {
        public final GoodsInfluenceRankingBean createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A zero flag means no object was written, so null is returned.
            if (parcel.readInt() != 0) {
                // A new Gson parses the string directly into this subclass, so the tabs key fills
                // the tabs field.
                return new Gson().fromJson(parcel.readString(), GoodsInfluenceRankingBean.class);
            }
            return null;
        }

        public final GoodsInfluenceRankingBean[] newArray(int size) {
            return new GoodsInfluenceRankingBean[size];
        }
    }
}
