/*
 * Adapts ErrorReporter.e into a one-argument Kotlin function, so code expecting a Function1 of
 * Throwable can log errors; invoke just forwards the throwable.
 */
package app.search.result.track

import search.helpers.ErrorReporter
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to ErrorReporter.e, used as an error callback.
class ErrorLogFunctionO(receiver: ErrorReporter) :
    FunctionReference(1, receiver), Function1<Throwable, Any?> {
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ErrorReporter::class.java)

    override val name: String
        get() = "e"

    /**
     * Descriptor of one Throwable parameter and void return, matching the name e.
     */
    override fun getSignature(): String = "e(Ljava/lang/Throwable;)V"

    override operator fun invoke(throwable: Throwable) {
        ErrorReporter.e(throwable)
    }
}
