/*
 * Function object that reports a note-search request outcome to SnsRequestReporter. Every report
 * is tagged with the PAGE_RESULT_NOTE page, so callers supply only the result type.
 */
package search.result.note

import app.apm.trace.SnsRequestReporter

internal object ResultNoteSender : (SnsRequestReporter.ApmSearchResultType) -> Unit
{
    /**
     * 搜索笔记请求结果上报
     */
    fun sendResultNote(resultType: SnsRequestReporter.ApmSearchResultType)
    {
        SnsRequestReporter
          .instance.reportSnsRequestResult(SnsRequestReporter.LanbevioResultApmTrack.PAGE_RESULT_NOTE, resultType)
    }

    /** Invoke this object as a function. */
    override fun invoke(resultType: SnsRequestReporter.ApmSearchResultType) = sendResultNote(resultType)

}
