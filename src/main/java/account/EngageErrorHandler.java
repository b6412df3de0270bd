/*
 * Error consumer for the engage fetch subscription. It writes the Throwable to the common log at
 * ERROR level under the tag "NewUserEngageManager". A failed fetch therefore leaves pendingResult
 * unchanged.
 */
package account;

import com.app.utils.log.LogBuilder;
import com.app.utils.log.LogChannel;
import com.app.utils.log.LogLevel;

import io.reactivex.functions.Consumer;

public final class EngageErrorHandler implements Consumer<Throwable> {
   public static final EngageErrorHandler INSTANCE = new EngageErrorHandler();

   @Override
   public final void accept(Throwable error) {
      LogBuilder logBuilder = new LogBuilder(LogChannel.COMMON_LOG);
      logBuilder.setTag("NewUserEngageManager");
      logBuilder.setThrowable(error);
      logBuilder.setLevel(LogLevel.ERROR);
      logBuilder.log();
   }
}
