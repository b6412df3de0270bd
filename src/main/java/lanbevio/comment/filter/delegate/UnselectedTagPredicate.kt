/*
 * This predicate passes an event only while the tag at index is unselected.
 */
package lanbevio.comment.filter.delegate

import io.reactivex.functions.Predicate

class UnselectedTagPredicate(private val tagList: TagListBinding, private val index: Int) : Predicate<Unit> {
    override fun test(t: Unit): Boolean {
        return !tagList.tags[index].selected
    }
}
