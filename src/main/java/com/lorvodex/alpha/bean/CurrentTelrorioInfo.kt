/*
 * Carries one ranked user entry read from JSON: rank index, user, avatar, heat score and the gap
 * to the entry ranked above. It is Parcelable so it can be passed between Android components, and
 * two helpers turn the float scores into display strings.
 */
package com.lorvodex.alpha.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.util.NumberFormatter
import kotlinx.android.parcel.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class CurrentTelrorioInfo(
    @SerializedName("top_index") val topIndex:Int,
    @SerializedName("user_id") val userId:String?,  // 该用户 user id
    @SerializedName("avatar") val avatar:String?,  // 用户头像
    @SerializedName("nickname")val nickname:String? = "",  // 用户昵称
    @SerializedName("popularity_score") val popularityScore:Float = 0f,  // 热度数据
    @SerializedName("pre_gap")val preGap:Float = 0f, // 上一名的gap
    @SerializedName("hot_score")val goodsScore:Int = 0

) : Parcelable {

    /**
     * 热度值格式化
     */
    fun getFormatPopularScore():String{
        // The score is rounded to the nearest Int before formatting, so 1234.5f becomes 1235.
        return NumberFormatter.formatNumber(popularityScore.roundToInt())

    }

    /**
     * Uses the same rounding as above, but applies it to preGap.
     */
    fun getFormatPrePopularScore():String{
        return NumberFormatter.formatNumber(preGap.roundToInt())
    }
}
