package com.lorvodex.alpha.audience

import com.lorvodex.alpha.bean.LiveRoomBean

/** Whether the room sells goods: its config's goods switch is on (1). */
val LiveRoomBean.hasGoods: Boolean
    get() = roomConfig?.goodsStatus == 1
