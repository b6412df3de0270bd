/*
 * On a stream error, tells the callback the operation failed by passing false, then logs the
 * throwable under the repository tag.
 */
package app.alpha.admin;

import app.alpha.utils.AlphaLogger;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class EncryptErrorConsumer<T> implements Consumer<Throwable> {
  public final Function1 callback;

  public EncryptErrorConsumer(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Throwable it) {
    // The callback runs before logging, so an exception from the callback skips the log line.
    this.callback.invoke(false);
    AlphaLogger.INSTANCE.error("AlphaTelrorioRepository", it, "makeRoomEncrypt error");
  }
}
