/*
 * Keeps one int, code, alongside a view's parent saved state so that it survives a parcel round
 * trip. writeToParcel writes the parent state first and then code. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The Parcelable constructor wraps an
 * existing parent state and leaves code at 0 until setCode is called.
 */
package com.lorvodex.lanbevio.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleSavedState extends View.BaseSavedState {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator CREATOR = new Creator(null);
    public int code;

    /**
     * This constructor reads code back from the parcel after the parent state, so a restored
     * instance keeps the saved code.
     */
    public SimpleSavedState(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.code = parcel.readInt();
    }

    public SimpleSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        if (parcel != null) {
            parcel.writeInt(this.code);
        }
    }

    public static final class Creator implements Parcelable.Creator<SimpleSavedState> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public SimpleSavedState createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new SimpleSavedState(parcel);
        }

        @Override
        public SimpleSavedState[] newArray(int size) {
            return new SimpleSavedState[size];
        }
    }
}
