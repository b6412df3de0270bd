/*
 * Stateless factory returning a new EmceeState on every invocation.
 */
package com.lorvodex.alpha.emcee

import lib.base.alpha.emcee.state.EmceeState

object TelrorioStateFactory : Function0<EmceeState> {
    override fun invoke(): EmceeState = EmceeState()
}
