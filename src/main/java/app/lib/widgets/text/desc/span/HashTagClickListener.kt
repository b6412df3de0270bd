/*
 * Leaves the span type open, so DescFormatter can pass its DescTag together with the tag's text
 * and fields.
 */
package app.lib.widgets.text.desc.span

import com.lorvodex.entities.HashTagListBean

/** Told when a hash tag of a formatted text is tapped: its span, the whole text, the tag's name and the tag. */
interface HashTagClickListener<T> {
    fun onHashTagClick(span: T, text: String, tagName: String, hashTag: HashTagListBean.HashTag)
}
