/*
 * Singleton zero-argument Kotlin function whose invocation does nothing and returns Unit.
 */
package app.search.result.track

import kotlin.jvm.internal.Lambda

object EmptyAction : Lambda<Unit>(0), Function0<Unit> {
    fun perform() {}

    override fun invoke() {
        perform()
    }
}
