/*
 * Success handler for SplashResourcesImpl.reportResDownload: the emitted value is the file's MD5
 * string, which it logs in square brackets as one debug line.
 */
package app.splash.resources;

import app.ad.log.AppLogger;
import io.reactivex.functions.Consumer;

public final class ReportMd5SuccessConsumer<T> implements Consumer<Object> {
    public static final ReportMd5SuccessConsumer INSTANCE = new ReportMd5SuccessConsumer();

    @Override
    public final void accept(Object it) {
        StringBuilder sb = new StringBuilder();
        sb.append("report md5 success[");
        sb.append(it);
        sb.append(']');
        AppLogger.debug(sb.toString());
    }
}
