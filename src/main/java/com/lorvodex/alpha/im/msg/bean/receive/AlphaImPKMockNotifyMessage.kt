package com.lorvodex.alpha.im.msg.bean.receive

import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/** A PK guide for the viewers (a gift PK or a like PK): the two hosts of the PK. */
class AlphaImPKMockNotifyMessage(
    var sender: MsgSenderProfile? = null,
    var receiver: MsgSenderProfile? = null
) : AlphaBaseImMessage(66)
