/*
 * Predicate that passes scroll beans whose type is RESULT_GOODS, compared by reference identity.
 */
package app.search.result.track

import search.result.page.ResultItemViewScrollBean
import search.result.page.ResultType
import io.reactivex.functions.Predicate

object ResultGoodsPredicate : Predicate<ResultItemViewScrollBean> {
    override fun test(t: ResultItemViewScrollBean): Boolean {
        return t.type === ResultType.RESULT_GOODS
    }
}
