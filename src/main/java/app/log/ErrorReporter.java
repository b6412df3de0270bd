/*
 * Writes a Throwable to the common log at ERROR level under the tag "ABLog_".
 */
package app.log;

import com.app.utils.log.LogBuilder;
import com.app.utils.log.LogChannel;
import com.app.utils.log.LogLevel;

public final class ErrorReporter {
  static {
    // The instance made here is not stored anywhere.
    new ErrorReporter();
  }

  public static final void reportError(Throwable tr) {
    LogBuilder logBuilder = new LogBuilder(LogChannel.COMMON_LOG);
    logBuilder.setTag("ABLog_");
    logBuilder.setThrowable(tr);
    logBuilder.setLevel(LogLevel.ERROR);
    logBuilder.log();
  }
}
