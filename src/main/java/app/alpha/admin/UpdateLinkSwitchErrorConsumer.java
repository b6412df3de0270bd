/*
 * Logs each updateLinkSwitch stream error at error level, attaching the throwable, under the
 * repository tag.
 */
package app.alpha.admin;

import app.alpha.utils.AlphaLogger;
import io.reactivex.functions.Consumer;

public final class UpdateLinkSwitchErrorConsumer<T> implements Consumer<Throwable> {
  public static final UpdateLinkSwitchErrorConsumer INSTANCE = new UpdateLinkSwitchErrorConsumer();

  @Override
  public final void accept(Throwable it) {
    AlphaLogger.INSTANCE.error("AlphaTelrorioRepository", it, "updateLinkSwitch error");
  }
}
