/*
 * Runnable that ends the goods search trace on SearchPerfTracer's instance.
 */
package app.search.result.track

import app.apm.trace.SearchPerfTracer.instance as SearchPerfTracer

object FlushCacheRunnable : Runnable {
    override fun run() {
        SearchPerfTracer.endGoodsSearchTrace()
    }
}
