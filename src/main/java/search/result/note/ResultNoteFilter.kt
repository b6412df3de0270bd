/*
 * RxJava predicate that keeps only scroll events whose type is RESULT_NOTE and drops every other
 * result type.
 */
package search.result.note

import io.reactivex.functions.Predicate
import search.result.page.ResultItemViewScrollBean
import search.result.page.ResultType

internal object ResultNoteFilter : Predicate<ResultItemViewScrollBean>
{
    override fun test(it: ResultItemViewScrollBean): Boolean
    {
        return it.type == ResultType.RESULT_NOTE
    }

}
