/*
 * This function maps each Unit event to a FILTER triple of the tag at index in tagList.tags and
 * that index, the same shape as keyword click triples.
 */
package lanbevio.comment.filter.delegate

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag
import io.reactivex.functions.Function

class TagToPairMapper(private val tagList: TagListBinding, private val index: Int) :
    Function<Unit, Triple<SkuCommentFilterTag, CommentFilterType, Int>> {
    override fun apply(t: Unit): Triple<SkuCommentFilterTag, CommentFilterType, Int> {
        return Triple(tagList.tags[index], CommentFilterType.FILTER, index)
    }
}
