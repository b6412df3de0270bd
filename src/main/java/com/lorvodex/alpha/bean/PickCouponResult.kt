/*
 * Carries the receive_status and status integer codes Gson maps from JSON.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class PickCouponResult (
        @SerializedName("receive_status") val receiveStatus: Int,
        @SerializedName("status") val status: Int
    )
