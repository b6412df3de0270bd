/*
 * Error handler for the MD5 trace Single in SplashResourcesImpl.reportResDownload; it logs the
 * throwable's string form under the SplashAdsManager tag.
 */
package app.splash.resources;

import app.ad.log.AppLogger;
import io.reactivex.functions.Consumer;

public final class ReportErrorConsumer<T> implements Consumer<Throwable> {
    public static final ReportErrorConsumer INSTANCE = new ReportErrorConsumer();

    public final void logReportError(Throwable e) {
        StringBuilder sb = new StringBuilder();
        sb.append("[reportResDownloadToApm] e = ");
        // Appending the throwable uses its toString, so the log line holds the class name and
        // message but no stack trace.
        sb.append(e);
        AppLogger.error("SplashAdsManager", sb.toString());
    }

    @Override
    public void accept(Throwable th) {
        logReportError(th);
    }
}
