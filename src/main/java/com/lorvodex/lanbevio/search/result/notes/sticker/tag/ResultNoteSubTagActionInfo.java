/*
 * A parcelable pair of a sub-tag action type and its filter sub-tag, with value equality on both
 * fields. writeToParcel stores the action by enum name and then the sub-tag's own parcel form. The
 * Creator reads them back in the same order, so the two must change together. The constructor
 * rejects null for either field.
 */
package com.lorvodex.lanbevio.search.result.notes.sticker.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterSubTag;

import app.search.result.subtag.SubTagActionType;

import kotlin.jvm.internal.Intrinsics;

public final class ResultNoteSubTagActionInfo implements Parcelable {
    /**
     * Raw-typed Creator, so callers such as ResultNoteSubTagInfo cast its result.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    public final SubTagActionType action;
    public ResultNoteFilterSubTag info;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Enum.valueOf throws if the stored name is not a constant of SubTagActionType, for
            // example after a constant is renamed.
            return new ResultNoteSubTagActionInfo((SubTagActionType) Enum.valueOf(SubTagActionType.class, parcel.readString()), (ResultNoteFilterSubTag) ResultNoteFilterSubTag.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ResultNoteSubTagActionInfo[i];
        }
    }

    public final SubTagActionType getAction() {
        return this.action;
    }

    public final ResultNoteFilterSubTag getInfo() {
        return this.info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise both fields must match through null-safe
        // comparison.
        if (this != obj) {
            if (obj instanceof ResultNoteSubTagActionInfo) {
                ResultNoteSubTagActionInfo resultNoteSubTagActionInfo = (ResultNoteSubTagActionInfo) obj;
                if (Intrinsics.areEqual(this.action, resultNoteSubTagActionInfo.action) && Intrinsics.areEqual(this.info, resultNoteSubTagActionInfo.info)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SubTagActionType subTagActionType = this.action;
        int i = 0;
        // For action hash 5 and info hash 7, the result is 5 * 31 + 7 = 162; a null field counts
        // as 0.
        int hashCode = (subTagActionType != null ? subTagActionType.hashCode() : 0) * 31;
        ResultNoteFilterSubTag resultNoteFilterSubTag = this.info;
        if (resultNoteFilterSubTag != null) {
            i = resultNoteFilterSubTag.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ResultNoteSubTagActionInfo(action=" + this.action + ", info=" + this.info + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Writing the name rather than the ordinal keeps reads valid when constants are reordered.
        parcel.writeString(this.action.name());
        // The incoming flags are not passed on; the sub-tag is always written with flags 0.
        this.info.writeToParcel(parcel, 0);
    }

    public ResultNoteSubTagActionInfo(SubTagActionType subTagActionType, ResultNoteFilterSubTag resultNoteFilterSubTag) {
        Intrinsics.checkParameterIsNotNull(subTagActionType, "action");
        Intrinsics.checkParameterIsNotNull(resultNoteFilterSubTag, "info");
        this.action = subTagActionType;
        this.info = resultNoteFilterSubTag;
    }
}
