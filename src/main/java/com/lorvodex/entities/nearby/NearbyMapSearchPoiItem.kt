package com.lorvodex.entities.nearby

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The place that the nearby search screen hands back to its caller (result extra "data"). */
@Parcelize
data class NearbyMapSearchPoiItem(
    val poiId: String,
    val name: String,
    val latitude: Float,
    val longitude: Float,
) : Parcelable
