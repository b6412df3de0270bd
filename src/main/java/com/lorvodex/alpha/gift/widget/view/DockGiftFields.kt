package com.lorvodex.alpha.gift.widget.view

import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile
import l.f0.h.p.model.SendGiftModel

/** A sent gift as the docks read it. */
internal val SendGiftModel.giftInfo: MsgGiftInfo?
    get() = gift

internal val SendGiftModel.senderProfile: MsgSenderProfile?
    get() = sender

internal val SendGiftModel.senderId: String?
    get() = sender?.userId

/** Seconds the dock shows the gift after its last combo step. */
internal val SendGiftModel.showDuration: Int
    get() = state

/** The dock's decoration image for the gift. */
internal val SendGiftModel.decorateUrl: String?
    get() = key
