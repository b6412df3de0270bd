package com.lorvodex.alpha.im.msg.bean.receive

/** A viewer entered the room; source is where from (live_square, share_out_of_app ...). */
class AlphaImJoinMessage(var source: String? = null) : AlphaBaseImMessage(1)
