/*
 * Maps the contract_id, source and item_id JSON keys through Gson to three nullable strings.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class SmallProgramTrack(
    @SerializedName("contract_id")
    val contractId: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("item_id")
    val itemId: String?
)
