/*
 * Runnable singleton that, when run, ends the POI performance trace held by the shared
 * SearchPerfTracer.
 */
package poi.page2;

import app.apm.trace.SearchPerfTracer;

public final class BackgroundWarmUpTask implements Runnable {
    public static final BackgroundWarmUpTask INSTANCE = new BackgroundWarmUpTask();

    @Override
    public final void run() {
        SearchPerfTracer.instance.endPoiTrace();
    }
}
