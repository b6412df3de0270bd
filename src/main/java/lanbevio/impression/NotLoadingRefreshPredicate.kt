package lanbevio.impression

import o.a.i0.l_2

/**
 * Same check as NotLoadingPredicate; loadMore proceeds only when not loading.
 */
object NotLoadingRefreshPredicate : l_2<Boolean> {
    override fun test(t: Boolean): Boolean {
        return !t
    }
}
