/*
 * A Boolean callback that ignores its argument and does nothing. It can be used where a (Boolean)
 * -> Unit is required.
 */
package com.lorvodex.alpha.audience

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // nothing
    }
}
