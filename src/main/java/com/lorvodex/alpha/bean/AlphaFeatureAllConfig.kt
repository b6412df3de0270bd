/*
 * Gson-mapped feature settings; the wish draw option list defaults to 10, 66 and 520.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class AlphaFeatureAllConfig(
        //祈愿抽奖选项
        @SerializedName("wish_gift_option_list")
        val wishGiftOptionList: ArrayList<Int> = arrayListOf(10, 66, 520)
)
