/*
 * One-argument function that reports a search result type under the PAGE_RESULT_STORE track
 * through SnsRequestReporter's shared instance; invoke delegates to savePageResult and returns
 * Unit.
 */
package app.search.result.track

import app.apm.trace.SnsRequestReporter
import kotlin.jvm.internal.Lambda

object PageResultStoreWriter : Lambda<Unit>(1), Function1<SnsRequestReporter.ApmSearchResultType, Unit> {
    fun savePageResult(resultType: SnsRequestReporter.ApmSearchResultType) {
        SnsRequestReporter.instance.reportSnsRequestResult(SnsRequestReporter.LanbevioResultApmTrack.PAGE_RESULT_STORE, resultType)
    }

    override fun invoke(resultType: SnsRequestReporter.ApmSearchResultType) {
        savePageResult(resultType)
    }
}
