/*
 * Groups an image bean, two zip beans and a dock bean, filled by Gson from the keys "images",
 * "zip", "zip_b" and "dock", and carries them across a Parcel. Any of the four may be null.
 * writeToParcel therefore puts an int flag before each one, and the Creator reads that flag before
 * deciding whether to call the nested CREATOR. Both sides use the order image, zip, zipB, dock,
 * and the flag layout must stay in step between them. equals and hashCode delegate to the nested
 * beans, so content rather than identity decides.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftResourceBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("dock")
    public final GiftDockBean dock;
    @SerializedName("images")
    public final GiftImageBean image;
    @SerializedName("zip")
    public final GiftZipBean zip;
    @SerializedName("zip_b")
    public final GiftZipBean zipB;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            GiftImageBean image;
            GiftZipBean zip;
            GiftZipBean zipB;
            // Only dock starts as null here, because the other three are set on both branches
            // below. Each flag must be read before its bean, since the nested Creator reads
            // straight on from the current parcel position.
            GiftDockBean dock = null;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A nonzero flag means the bean's data follows. A 0 means nothing follows and the
            // field stays null. For example, flags 1, 0, 0, 1 give an image and a dock, with zip
            // and zipB null.
            if (parcel.readInt() != 0) {
                image = (GiftImageBean) GiftImageBean.CREATOR.createFromParcel(parcel);
            } else {
                image = null;
            }
            if (parcel.readInt() != 0) {
                zip = (GiftZipBean) GiftZipBean.CREATOR.createFromParcel(parcel);
            } else {
                zip = null;
            }
            if (parcel.readInt() != 0) {
                zipB = (GiftZipBean) GiftZipBean.CREATOR.createFromParcel(parcel);
            } else {
                zipB = null;
            }
            if (parcel.readInt() != 0) {
                dock = (GiftDockBean) GiftDockBean.CREATOR.createFromParcel(parcel);
            }
            return new GiftResourceBean(image, zip, zipB, dock);
        }

        @Override
        public final Object[] newArray(int size) {
            return new GiftResourceBean[size];
        }
    }

    public GiftResourceBean() {
        // Mask 15 is 1|2|4|8, so every argument is replaced by null and all four fields start
        // null, the same as passing four nulls.
        this(null, null, null, null, 15, null);
    }

    public GiftResourceBean(GiftImageBean image, GiftZipBean zip, GiftZipBean zipB, GiftDockBean dock) {
        this.image = image;
        this.zip = zip;
        this.zipB = zipB;
        this.dock = dock;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public GiftResourceBean(GiftImageBean image, GiftZipBean zip, GiftZipBean zipB, GiftDockBean dock, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4, so zip and zipB become null while image and dock
        // keep the values passed. The marker argument is not read.
        this((mask & 1) != 0 ? null : image, (mask & 2) != 0 ? null : zip, (mask & 4) != 0 ? null : zipB, (mask & 8) != 0 ? null : dock);
    }

    public final GiftDockBean getDock() {
        return this.dock;
    }

    public final GiftImageBean getImage() {
        return this.image;
    }

    public final GiftZipBean getZip() {
        return this.zip;
    }

    public final GiftZipBean getZipB() {
        return this.zipB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GiftResourceBean) {
                GiftResourceBean giftResourceBean = (GiftResourceBean) obj;
                // Nested beans are compared by their own equals through Intrinsics.areEqual, so two instances
                // built separately with equal content count as equal.
                if (!Intrinsics.areEqual(this.image, giftResourceBean.image) || !Intrinsics.areEqual(this.zip, giftResourceBean.zip) || !Intrinsics.areEqual(this.zipB, giftResourceBean.zipB) || !Intrinsics.areEqual(this.dock, giftResourceBean.dock)) {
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
        GiftImageBean image = this.image;
        int i = 0;
        // This uses the same 31-based fold as the nested beans: ((image*31 + zip)*31 + zipB)*31 +
        // dock, where a null field counts as 0.
        int hashCode = (image != null ? image.hashCode() : 0) * 31;
        GiftZipBean zip = this.zip;
        int zipHash = (hashCode + (zip != null ? zip.hashCode() : 0)) * 31;
        GiftZipBean zipB = this.zipB;
        int zipBHash = (zipHash + (zipB != null ? zipB.hashCode() : 0)) * 31;
        GiftDockBean dock = this.dock;
        if (dock != null) {
            i = dock.hashCode();
        }
        return zipBHash + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GiftResourceBean(image=");
        sb.append(this.image);
        sb.append(", zip=");
        sb.append(this.zip);
        sb.append(", zipB=");
        sb.append(this.zipB);
        sb.append(", dock=");
        sb.append(this.dock);
        sb.append(")");
        return sb.toString();
    }

    // Each nullable bean is preceded by an int flag: 1 if it follows, 0 if it is null.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        GiftImageBean image = this.image;
        if (image != null) {
            parcel.writeInt(1);
            image.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        GiftZipBean zip = this.zip;
        if (zip != null) {
            parcel.writeInt(1);
            zip.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        GiftZipBean zipB = this.zipB;
        if (zipB != null) {
            parcel.writeInt(1);
            zipB.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        GiftDockBean dock = this.dock;
        if (dock != null) {
            parcel.writeInt(1);
            dock.writeToParcel(parcel, 0);
            // Returning here skips the trailing 0 flag, which is written only when dock is null.
            return;
        }
        parcel.writeInt(0);
    }
}
