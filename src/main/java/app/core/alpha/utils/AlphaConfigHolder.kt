package app.core.alpha.utils

import app.share.config.ConfigManager

/** Live settings read from the remote config, with their shipped defaults. */
object AlphaConfigHolder {
    /** The fewest coupons a host may send at once. */
    @JvmStatic
    fun getMinCouponCount(): Int = ConfigManager.getConfig().getValue("android_alpha_coupon_min_count", Int::class.javaObjectType, 1)
}
