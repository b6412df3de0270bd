package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** An interaction guide (follow, share, gift ...) sent to the viewers. */
class AlphaImDialogMessage(
    @SerializedName("dialog") var dialogContent: AlphaImDialogBean? = null
) : AlphaBaseImMessage(91)
