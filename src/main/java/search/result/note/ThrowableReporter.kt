package search.result.note

import search.helpers.ErrorReporter

/**
 * Logs each throwable it receives through the static ErrorReporter.logThrowable.
 */
class ThrowableReporter(private val receiver: ErrorReporter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        ErrorReporter.logThrowable(throwable)
    }
}
