package lib.app.alpha.config

import app.share.config.ConfigManager

/** Switches of the live room's gift panel, read from the remote config with their shipped defaults. */
object FeatureFlags {
    /** Whether the gift panel has the gift bag tab. */
    val isShowGiftBag: Boolean
        get() = ConfigManager.getConfig().getValue("android_alpha_show_gift_bag", Boolean::class.javaObjectType, true)

    /** Whether the viewer's goods list shows the newest goods first. */
    fun isGoodsListReversed(): Boolean =
            ConfigManager.getConfig().getValue("android_alpha_goods_list_reversed", Boolean::class.javaObjectType, false)

    /** Whether the host's goods dialog has the page of the shop's goods. */
    fun isGoodsEnabled(): Boolean =
            ConfigManager.getConfig().getValue("android_alpha_goods_enabled", Boolean::class.javaObjectType, true)

    /** Whether the host's goods dialog has the page of the host's own goods. */
    fun isTelrorioGoodsEnabled(): Boolean =
            ConfigManager.getConfig().getValue("android_alpha_telrorio_goods_enabled", Boolean::class.javaObjectType, false)

    /** The host's goods dialog shows tabs when it has both pages. */
    fun isGoodsTabVisible(): Boolean = isGoodsEnabled() && isTelrorioGoodsEnabled()

    /** Whether the newcomer coupon tip shows over the goods list. */
    fun isNewcomerCouponTipEnabled(): Boolean =
            ConfigManager.getConfig().getValue("android_alpha_newcomer_coupon_tip", Boolean::class.javaObjectType, true)
}
