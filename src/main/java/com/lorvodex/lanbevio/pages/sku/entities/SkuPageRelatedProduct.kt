/*
 * Parcelable related-product record whose five string fields default to empty, so it can be built
 * with no arguments.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuPageRelatedProduct(
    val id: String = "",
    val image: String = "",
    val title: String = "",
    val desc: String = "",
    val link: String = ""
) : Parcelable
