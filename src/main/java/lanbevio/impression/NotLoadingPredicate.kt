/*
 * Passes a Boolean loading flag only when it is false.
 */
package lanbevio.impression

import io.reactivex.functions.Predicate

object NotLoadingPredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return !t
    }
}
