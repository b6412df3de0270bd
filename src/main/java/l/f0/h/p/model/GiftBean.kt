package l.f0.h.p.model

import com.lorvodex.alpha.gift.bean.GiftEntityBean
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo

/**
 * A gift of the gift panel, as sending it needs it: the panel's gift entity with the message fields
 * filled from it (a gift with a flash type plays an animation).
 */
class GiftBean(val entity: GiftEntityBean) : MsgGiftInfo(
    giftId = entity.sourceId,
    giftName = entity.name,
    giftIcon = entity.icon,
    giftPrice = entity.coins,
    giftCount = 1,
    combo = entity.comboEnable,
    comboUpgradeCount = entity.comboUpCount,
    isAnimGift = entity.flashType != 0
)
