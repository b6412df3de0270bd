/*
 * Logs each reportPushBegin stream error at error level, attaching the throwable, under the
 * repository tag.
 */
package app.alpha.admin;

import app.alpha.utils.AlphaLogger;
import io.reactivex.functions.Consumer;

public final class ReportPushBeginErrorConsumer <T> implements Consumer<Throwable> {
  public static final ReportPushBeginErrorConsumer INSTANCE = new ReportPushBeginErrorConsumer();

  @Override
  public final void accept(Throwable it) {
    AlphaLogger.INSTANCE.error("AlphaTelrorioRepository", it, "reportPushBegin error");
  }
}
