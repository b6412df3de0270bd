package lanbevio.impression

import io.reactivex.functions.Predicate as l_2

/**
 * Passes only when the loading flag is false.
 */
object NotLoadingPredicate : l_2<Boolean> {
    override fun test(t: Boolean): Boolean {
        return !t
    }
}
