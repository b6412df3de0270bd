/*
 * Wraps a collect status in a Parcelable that stores the enum constant by its name, with UNCOLLECT
 * as the default.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcel
import android.os.Parcelable
import app.sku.filter.model.CollectStatus

data class CollectStatusInfo(
        var status: CollectStatus = CollectStatus.UNCOLLECT
) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This writes the name, not the ordinal, so reordering the constants keeps parcels
                // readable.
                parcel.writeString(status.name)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CollectStatusInfo> {
                override fun createFromParcel(parcel: Parcel): CollectStatusInfo {
                        // enumValueOf throws IllegalArgumentException if the stored name matches
                        // no CollectStatus constant.
                        return CollectStatusInfo(enumValueOf<CollectStatus>(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<CollectStatusInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
