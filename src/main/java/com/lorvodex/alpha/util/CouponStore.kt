package com.lorvodex.alpha.util

import android.content.Context
import android.content.SharedPreferences
import com.lorvodex.utils.XYUtilsCenter

/**
 * The live room's small local records, kept in the app's preferences: fans-club daily quotas,
 * coupons already shown, the newcomer coupon, the goods guide, the playback hint and the camera
 * mirror switch.
 */
object CouponStore {

    @JvmField
    val instance: CouponStore = this

    private val prefs: SharedPreferences
        get() = XYUtilsCenter.getApp().getSharedPreferences("alpha_live_store", Context.MODE_PRIVATE)

    fun getUsageCount(): Int = prefs.getInt("usage_count", 0)

    fun incrementUsage() = prefs.edit().putInt("usage_count", getUsageCount() + 1).apply()

    fun getUsageRecord(): String? = prefs.getString("usage_record", null)

    fun setUsageRecord(record: String) = prefs.edit().putString("usage_record", record).apply()

    /** The gift bag's update time when the viewer last opened the bag tab. */
    fun getLastBagGiftCount(): Long = prefs.getLong("last_bag_gift_count", 0L)

    fun setLastBagGiftCount(count: Long) = prefs.edit().putLong("last_bag_gift_count", count).apply()

    /** The newcomer coupon tip over the goods list, which a viewer may close for good. */
    fun isEnabled(): Boolean = lib.app.alpha.config.FeatureFlags.isNewcomerCouponTipEnabled()

    fun isTipClosed(userId: String): Boolean = prefs.getBoolean("coupon_tip_closed_$userId", false)

    fun markTipClosed(userId: String) = prefs.edit().putBoolean("coupon_tip_closed_$userId", true).apply()

    fun hasShownCoupon(id: Long): Boolean = prefs.getBoolean("coupon_shown_$id", false)

    fun markCouponShown(id: Long) = prefs.edit().putBoolean("coupon_shown_$id", true).apply()

    /** The goods guide stops once the viewer has opened the goods panel. */
    fun isGuideDisabled(): Boolean = prefs.getBoolean("goods_clicked", false)

    fun markGoodsClicked() = prefs.edit().putBoolean("goods_clicked", true).apply()

    fun getGuideShowCount(): Int = prefs.getInt("guide_show_count", 0)

    fun getLastGuideShowTime(): Long = prefs.getLong("guide_show_time", 0L)

    fun newcomerCouponShowCount(): Int = prefs.getInt("newcomer_coupon_count", 0)

    fun lastNewcomerCouponTime(): Long = prefs.getLong("newcomer_coupon_time", 0L)

    fun recordNewcomerCouponShown() = prefs.edit()
            .putInt("newcomer_coupon_count", newcomerCouponShowCount() + 1)
            .putLong("newcomer_coupon_time", System.currentTimeMillis())
            .apply()

    fun playBackHintCount(): Int = prefs.getInt("playback_hint_count", 0)

    fun increasePlayBackHintCount() = prefs.edit().putInt("playback_hint_count", playBackHintCount() + 1).apply()

    fun isFrontMirror(): Boolean = prefs.getBoolean("front_mirror", true)
}
