package com.lorvodex.alpha.im.msg.bean.receive

/** One of the host's live tasks: what to do, its reward and how far it is done (0 to 1). */
data class AlphaImTaskDetailBean(
    val desc: String = "",
    val reward: String = "",
    val process: Float = 0f
)
