/*
 * A Gson-mapped order result holding a numeric transaction_id and a nullable product_id.
 */
package com.lorvodex.alpha.gift.recharge

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OrderBean(
    @SerializedName("transaction_id")
    val transactionId: Long,
    @SerializedName("product_id")
    val productId: String?
)
