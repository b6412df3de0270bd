package com.lorvodex.alpha.im.msg.bean.common

/** A red packet as its messages carry it: its id, style (1 the spring one) and text. */
data class MsgRedPacketInfo(val id: Long = 0L, val style: Int = 0, val desc: String = "")
