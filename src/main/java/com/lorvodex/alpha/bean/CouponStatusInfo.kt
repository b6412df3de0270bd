/*
 * Holds coupon data sent to a chat room, with each field read from its JSON key through Gson's
 * SerializedName. Two helpers answer status questions from these fields: sold-out comes from the
 * numeric status, and follow state comes from the fstatus string.
 */
package com.lorvodex.alpha.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.BaseUserBean

/**
 *聊天室优惠券下发数据实体
 */
data class CouponStatusInfo(
        @SerializedName("coupon_id")val couponId:String?,
        @SerializedName("name")val name:String?,
        @SerializedName("time_desc")val timeDesc:String?,
        @SerializedName("desc")val desc:String?,
        @SerializedName("amount")val amount:String?,
        @SerializedName("type_desc")val typeDesc:String?,
        @SerializedName("count")val count:Int,  // 用户剩余领取次数
        @SerializedName("receive_count")val receiveCount:Int,
        @SerializedName("fstatus")val fstatus:String?,
        @SerializedName("conditions")val conditions:Int, //门槛价格
        @SerializedName("expression")val expressionBean: CouponExpression?,
        @SerializedName("receive_status")val receiveStatus:Int, //领取信息
        @SerializedName("status") val status:Int,
        @SerializedName("use_status") val useStatus:Int
){
        /**
         * Only a status of exactly 2 counts as sold out; every other value returns false.
         */
        fun hasCouponSoldOut():Boolean{
            //领完了
            return status == 2
        }

        /**
         * 是否关注直播间
         */
        fun isFollowed() :Boolean{
                // A null or empty fstatus returns false before any comparison is made; otherwise
                // the result is true only when fstatus equals BaseUserBean.BOTH or
                // BaseUserBean.FOLLOWS.
                return !TextUtils.isEmpty(fstatus) && (fstatus == BaseUserBean.BOTH || fstatus == BaseUserBean.FOLLOWS)
        }
}
