/*
 * The type is fixed at 83. When built without arguments, tasks is an empty list rather than null.
 */
package com.lorvodex.alpha.im.msg.bean.receive

/** The host's live tasks (message type 83), with the page that explains them. */
class AlphaImTelrorioTasksMessage(
    var tasks: List<AlphaImTaskDetailBean> = emptyList(),
    var url: String = ""
) : AlphaBaseImMessage(TYPE) {
    companion object {
        const val TYPE = 83
    }
}
