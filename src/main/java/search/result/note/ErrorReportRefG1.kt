package search.result.note

import search.helpers.ErrorReporter

/**
 * Passes each throwable straight to ErrorReporter.e, with nothing else done here.
 */
internal class ErrorReportRefG1(
  receiver: ErrorReporter
) : (Throwable) -> Unit
{
    /** Invoke this object as a function. */
    override fun invoke(throwable: Throwable) = ErrorReporter.e(throwable)

}
