package search.result.note

import app.apm.trace.SnsRequestReporter

internal object ResultNoteSender : (SnsRequestReporter.IsSuccessSnsSaveResult) -> Unit
{
    /**
     * 搜索笔记请求结果上报
     */
    fun sendResultNote(it: SnsRequestReporter.IsSuccessSnsSaveResult)
    {
        // Tags the outcome with PAGE_RESULT_NOTE so it is reported under the note result page.
        SnsRequestReporter
          .reportSnsRequestResult(SnsRequestReporter.PageType.PAGE_RESULT_NOTE, it)
    }

    /** Invoke this object as a function. */
    override fun invoke(p1: SnsRequestReporter.IsSuccessSnsSaveResult) = sendResultNote(p1)

}
