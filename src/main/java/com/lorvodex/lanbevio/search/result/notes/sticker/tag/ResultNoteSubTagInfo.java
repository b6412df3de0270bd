/*
 * A parcelable that wraps a sub-tag action info together with a list of strings, compared and
 * hashed by both. writeToParcel emits the nested action info first (its action name, then its
 * sub-tag) and the string list after it. The Creator must read in that order, since a parcel has
 * no field markers. Both constructor arguments are checked for null.
 */
package com.lorvodex.lanbevio.search.result.notes.sticker.tag;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultNoteSubTagInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    public final ResultNoteSubTagActionInfo info;
    public List<String> overalData;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // The nested info is read through its own Creator, which advances the parcel past it
            // before the list is read.
            return new ResultNoteSubTagInfo((ResultNoteSubTagActionInfo) ResultNoteSubTagActionInfo.CREATOR.createFromParcel(parcel), parcel.createStringArrayList());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ResultNoteSubTagInfo[i];
        }
    }

    public final ResultNoteSubTagActionInfo getInfo() {
        return this.info;
    }

    public final List<String> getOveralData() {
        return this.overalData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResultNoteSubTagInfo) {
                ResultNoteSubTagInfo resultNoteSubTagInfo = (ResultNoteSubTagInfo) obj;
                // List equality compares the strings element by element in order, so the same
                // strings in another order are not equal.
                if (Intrinsics.areEqual(this.info, resultNoteSubTagInfo.info) && Intrinsics.areEqual(this.overalData, resultNoteSubTagInfo.overalData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ResultNoteSubTagActionInfo resultNoteSubTagActionInfo = this.info;
        int i = 0;
        // With info hash 2 and list hash 3, the result is 2 * 31 + 3 = 65.
        int hashCode = (resultNoteSubTagActionInfo != null ? resultNoteSubTagActionInfo.hashCode() : 0) * 31;
        List<String> list = this.overalData;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ResultNoteSubTagInfo(info=" + this.info + ", overalData=" + this.overalData + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.info.writeToParcel(parcel, 0);
        // Writes the list length and then each string, which createStringArrayList reads back as
        // an ArrayList.
        parcel.writeStringList(this.overalData);
    }

    public ResultNoteSubTagInfo(ResultNoteSubTagActionInfo resultNoteSubTagActionInfo, List<String> list) {
        Intrinsics.checkParameterIsNotNull(resultNoteSubTagActionInfo, "info");
        Intrinsics.checkParameterIsNotNull(list, "overalData");
        this.info = resultNoteSubTagActionInfo;
        this.overalData = list;
    }
}
