/*
 * Describes one payment transaction: its id, texts, type and status codes, creation and success
 * time strings, and coin and cash amounts.
 */
package com.lorvodex.alpha.gift.bean

import androidx.annotation.Keep

@Keep
data class PayStateBean(
        val transaction_id: Long,
        val desc: String,
        val sub_desc: String,
        val transaction_type: Int,
        val status: Int,
        val create_time: String,
        val succeed_time: String,
        val coins: Int,
        val cash: Float
)
