/*
 * Holds a list of head image strings and a relation text, filled from JSON through the Gson
 * serialized names and passed between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must agree on one layout: a presence flag, then the list size and
 * its strings when the list exists, then relationInfo. headImage may be null, while the
 * constructor and setter checks keep relationInfo non-null.
 */
package com.lorvodex.account.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserRelationInfo implements Parcelable {
    @SerializedName("head_image")
    public ArrayList<String> headImage;
    @SerializedName("relation_info")
    public String relationInfo;


    public UserRelationInfo(ArrayList<String> headImage, String relationInfo) {
        Intrinsics.checkParameterIsNotNull(relationInfo, "relationInfo");
        this.headImage = headImage;
        this.relationInfo = relationInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes mask 3 (bits 1 and 2), so both defaults apply: headImage becomes null and
     * relationInfo becomes an empty string.
     */
    public UserRelationInfo() {
        this(null, null, 3, null);
    }

    public final ArrayList<String> getHeadImage() {
        return this.headImage;
    }

    public final String getRelationInfo() {
        return this.relationInfo;
    }

    public final void setHeadImage(ArrayList<String> headImage) {
        this.headImage = headImage;
    }

    public final void setRelationInfo(String relationInfo) {
        Intrinsics.checkParameterIsNotNull(relationInfo, "<set-?>");
        this.relationInfo = relationInfo;
    }

    // Arguments whose bit is set in mask are replaced by their defaults.
    public UserRelationInfo(ArrayList headImage, String relationInfo, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given list but replaces relationInfo with an empty string; the
        // marker argument is never read.
        this((mask & 1) != 0 ? null : headImage, (mask & 2) != 0 ? "" : relationInfo);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Collection collection = this.headImage;
        if (collection != null) {
            // Flag 1 marks a present list, so the reader knows that a size and that many strings
            // follow.
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
                parcel.writeString((String) iterator.next());
            }
        } else {
            parcel.writeInt(0);
        }
        // Written last in both branches, so the reader takes it after the list block; a
        // two-element list yields 1, 2, both strings, then this value.
        parcel.writeString(this.relationInfo);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<String> arrayList;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                arrayList = new ArrayList<>(size);
                // Counts size down to zero and reads one string per step; size 0 gives an empty
                // list, which stays distinct from the null case.
                while (size != 0) {
                    arrayList.add(parcel.readString());
                    size--;
                }
            } else {
                arrayList = null;
            }
            return new UserRelationInfo(arrayList, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserRelationInfo[size];
        }
    }
}
