package lanbevio.impression

import io.reactivex.functions.Predicate as l_2

/**
 * Same check as NotLoadingPredicate; loadMore proceeds only when not loading.
 */
object NotLoadingRefreshPredicate : l_2<Boolean> {
    override fun test(t: Boolean): Boolean {
        return !t
    }
}
