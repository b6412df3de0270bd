package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** The host finished a task: its text and the page it opens. */
class AlphaImTelrorioTaskFinishMessage(
    @SerializedName("task_info") var taskInfo: AlphaImFinishTaskInfo? = null
) : AlphaBaseImMessage(84)
