/*
 * Extends the message's gift info with the panel's mutable state (isSelected, count) and its fixed
 * fields, and builds a panel entry from a GiftEntityBean. Every combo check comes down to combo ==
 * 1, and isExposureCard comes down to sourceType == SOURCE_EXPOSURE_CARD.
 */
package l.f0.h.p.model

import com.lorvodex.alpha.gift.bean.GiftEntityBean
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo

/**
 * A gift of the gift panel, as sending it needs it: the message fields, plus the panel's own state
 * (selected cell, the count owned in the bag, the fans level it needs, its expiry, its source type).
 * A gift with a flash type plays an animation.
 */
class GiftBean(
    giftId: Long,
    giftName: String,
    giftIcon: String,
    giftPrice: Int,
    giftCount: Int,
    combo: Int,
    comboUpgradeCount: Int,
    comboId: String?,
    isAnimGift: Boolean,
    var isSelected: Boolean,
    /** The fans level that sending it needs, null for none. */
    val requiredLevel: Int?,
    /** When a bag gift expires. */
    val price: Long,
    /** How many the viewer owns (bag gifts). */
    var count: Int,
    val sourceType: Int
) : MsgGiftInfo(giftId, giftName, giftIcon, giftPrice, giftCount, combo, comboId, comboUpgradeCount, isAnimGift) {

    /**
     * Each panel send is one gift (giftCount 1) with no combo id yet. isAnimGift is true for any
     * non-zero flashType (3 gives true, 0 gives false), nothing starts selected, and price takes
     * the entity's expireTime.
     */
    constructor(entity: GiftEntityBean) : this(entity.sourceId, entity.name, entity.icon, entity.coins, 1, entity.comboEnable,
            entity.comboUpCount, null, entity.flashType != 0, false, entity.fansLevel, entity.expireTime, entity.ownCount, entity.sourceType)

    /** Combo gifts keep the send button in combo mode; the others close the panel after one send. */
    fun isComboEnabled(): Boolean = combo == 1

    val isContinuous: Boolean
        get() = isComboEnabled()

    fun isSpecial(): Boolean = isComboEnabled()

    /** A bag card that puts the room on the exposure list instead of sending a gift. */
    fun isExposureCard(): Boolean = sourceType == SOURCE_EXPOSURE_CARD

    companion object {
        /**
         * The sourceType value that marks an exposure card.
         */
        const val SOURCE_EXPOSURE_CARD = 2
    }
}
