/*
 * Same test as NotLoadingPredicate: lets through only false loading flags.
 */
package lanbevio.impression

import io.reactivex.functions.Predicate

object NotLoadingRefreshPredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return !t
    }
}
