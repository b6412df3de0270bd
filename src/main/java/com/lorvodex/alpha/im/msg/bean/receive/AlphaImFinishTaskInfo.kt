package com.lorvodex.alpha.im.msg.bean.receive

/** A finished host task as its message tells it: the text, and the link a tap opens. */
data class AlphaImFinishTaskInfo(val content: String = "", val url: String? = null)
