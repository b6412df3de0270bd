/*
 * Pairs a GiftResourceBean with a long source id and an int source type, filled by Gson from
 * "source_id", "source_type" and "resource", and carries all three across a Parcel. writeToParcel
 * writes the long, then the int, then hands the same parcel to GiftResourceBean. The Creator reads
 * them back in that exact order through GiftResourceBean.CREATOR. The resource has no presence
 * flag of its own, because the constructor checks it for null.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


public final class PreResourceBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("resource")
    public final GiftResourceBean resource;
    @SerializedName("source_id")
    public final long sourceId;
    @SerializedName("source_type")
    public final int sourceType;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates the arguments left to right, so readLong and readInt consume the id
            // and the type before the nested Creator starts reading the resource's four flags.
            return new PreResourceBean(parcel.readLong(), parcel.readInt(), (GiftResourceBean) GiftResourceBean.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new PreResourceBean[size];
        }
    }

    public PreResourceBean(long sourceId, int sourceType, GiftResourceBean resource) {
        // The resource is checked through Intrinsics.checkParameterIsNotNull. writeToParcel calls it without a null guard.
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.resource = resource;
    }

    public final long getSourceId() {
        return this.sourceId;
    }

    public final GiftResourceBean getResource() {
        return this.resource;
    }

    public final int getSourceType() {
        return this.sourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreResourceBean) {
                PreResourceBean preResourceBean = (PreResourceBean) obj;
                // The two primitives are compared directly first, and only then the resource,
                // through its own equals.
                if (this.sourceId != preResourceBean.sourceId || this.sourceType != preResourceBean.sourceType || !Intrinsics.areEqual(this.resource, preResourceBean.resource)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id and type go through Long.hashCode and Integer.hashCode before the 31-based folding. The
        // resource is folded in last.
        int hash = Long.hashCode(this.sourceId) * 31;
        // For example, sourceId 1 and sourceType 2 give (1*31 + 2)*31 = 1023 before the resource
        // hash is added.
        int typeHash = (hash + Integer.hashCode(this.sourceType)) * 31;
        GiftResourceBean resource = this.resource;
        return typeHash + (resource != null ? resource.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PreResourceBean(id=");
        sb.append(this.sourceId);
        sb.append(", sourceType=");
        sb.append(this.sourceType);
        sb.append(", resource=");
        sb.append(this.resource);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.sourceId);
        parcel.writeInt(this.sourceType);
        // No flag precedes the resource, so the Creator must call GiftResourceBean.CREATOR
        // unconditionally at this point.
        this.resource.writeToParcel(parcel, 0);
    }
}
