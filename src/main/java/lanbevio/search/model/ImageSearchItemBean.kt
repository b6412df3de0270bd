/*
 * Holds one image search result: a type label plus non-null note and goods entries.
 */
package lanbevio.search.model

import com.lorvodex.entities.NoteItemBean

data class ImageSearchItemBean(
    val type: String,               // 搜索结果类型
    val note: NoteItemBean,         // 笔记信息
    val goods: GoodsItem            // 商品信息
)
