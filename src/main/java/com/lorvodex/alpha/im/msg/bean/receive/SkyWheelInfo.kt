package com.lorvodex.alpha.im.msg.bean.receive

/** What a sky wheel message says. */
data class SkyWheelInfo(val msg: String = "")
