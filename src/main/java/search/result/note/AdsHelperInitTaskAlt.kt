/*
 * Runnable with the same body as AdsHelperInitTask: it ends the note search trace.
 */
package search.result.note

import app.apm.trace.SearchPerfTracer.instance as SearchPerfTracer

internal object AdsHelperInitTaskAlt : Runnable
{
    override fun run() = SearchPerfTracer.endNoteSearchTrace()

}
