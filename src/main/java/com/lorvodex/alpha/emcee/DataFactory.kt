/*
 * Stateless factory returning a new, empty EmceeData on every invocation.
 */
package com.lorvodex.alpha.emcee

import lib.base.alpha.model.data.EmceeData

object DataFactory : Function0<EmceeData> {
    override fun invoke(): EmceeData = EmceeData()
}
