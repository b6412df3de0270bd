/*
 * A parameterless callback whose invoke does nothing. It can be passed wherever a () -> Unit is
 * required.
 */
package com.lorvodex.alpha.audience

object NoOpAction : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
