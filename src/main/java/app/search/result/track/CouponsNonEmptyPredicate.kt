/*
 * RxJava predicate that passes a coupons info only when its coupons collection holds at least one
 * entry.
 */
package app.search.result.track

import app.search.goods.ResultGoodsCouponsInfoV2
import io.reactivex.functions.Predicate

object CouponsNonEmptyPredicate : Predicate<ResultGoodsCouponsInfoV2> {
    override fun test(t: ResultGoodsCouponsInfoV2): Boolean {
        return t.coupons.isNotEmpty()
    }
}
