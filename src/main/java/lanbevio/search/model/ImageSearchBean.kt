/*
 * An image search result that pairs the detected anchor boxes with the matching result items.
 */
package lanbevio.search.model

data class ImageSearchBean(
		val anchors: ArrayList<AnchorInfo>,
		val items: ArrayList<ImageSearchItemBean>
)
