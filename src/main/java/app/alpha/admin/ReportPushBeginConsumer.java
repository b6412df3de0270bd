/*
 * Logs a reportPushBegin success line at info level for each ResponseBody received. The body
 * content is never read.
 */
package app.alpha.admin;

import app.alpha.utils.AlphaLogger;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

public final class ReportPushBeginConsumer<T> implements Consumer <ResponseBody> {
  public static final ReportPushBeginConsumer INSTANCE = new ReportPushBeginConsumer();

  @Override
  public final void accept(ResponseBody body) {
    AlphaLogger.INSTANCE.info("AlphaTelrorioRepository", null, "reportPushBegin success");
  }
}
