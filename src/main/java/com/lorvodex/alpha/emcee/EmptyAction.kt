/*
 * Singleton callback to pass wherever a Function0 is required but nothing should happen.
 */
package com.lorvodex.alpha.emcee

/**
 * 空的处理
 */
object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
