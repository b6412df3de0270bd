/*
 * Turns one goods click into the parameter map a tracker sends, built fresh on each call.
 * linkedMapOf keeps the keys in the written order, and page is the simple class name of the
 * clicked view's context, such as its activity.
 */
package com.app.alioth.track

import android.view.View

/**
 * A click that opens a goods page, as parameters: the page of the clicked view, the label, the
 * target, the goods channel and the goods id.
 */
class GoodsClickEvent(
    private val view: View,
    private val label: String,
    private val targetName: String = "",
    private val goodsBi: String = "",
    private val goodsId: String = ""
) {
    fun buildParams(): MutableMap<String, Any> = linkedMapOf(
        "page" to view.context.javaClass.simpleName,
        "label" to label,
        "target" to targetName,
        "goods_bi" to goodsBi,
        "goods_id" to goodsId
    )
}
