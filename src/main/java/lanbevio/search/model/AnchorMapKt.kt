/*
 * Rescales anchor boxes from image space to screen space: x, y, width and height are each
 * multiplied by the screen width and divided by imageWidth, so all four share one ratio. Example:
 * x 100, screen 1080, image 540 gives 200.
 */
@file:JvmName("AnchorMapKt")

package lanbevio.search.model

import lib.core.utils.screen.ScreenUtils

fun AnchorInfo.getMappedX(imageWidth: Int) = x * ScreenUtils.getScreenWidth() / imageWidth

fun AnchorInfo.getMappedY(imageWidth: Int) = y * ScreenUtils.getScreenWidth() / imageWidth

fun AnchorInfo.getMappedWidth(imageWidth: Int) = width * ScreenUtils.getScreenWidth() / imageWidth

fun AnchorInfo.getMappedHeight(imageWidth: Int) = height * ScreenUtils.getScreenWidth() / imageWidth

fun AnchorInfo.getMappedAnchorInfo(imageWidth: Int) = copy(x = getMappedX(imageWidth),
        y = getMappedY(imageWidth),
        width = getMappedWidth(imageWidth),
        height = getMappedHeight(imageWidth))

/**
 * Picks the pagination cursor by item type, and returns empty for any other type or a missing note
 * cursor.
 */
fun ImageSearchItemBean.getCursor(): String = when (type) {
    "note" -> note.cursorScore ?: ""
    "goods" -> goods.cursorScore
    else -> ""
}
