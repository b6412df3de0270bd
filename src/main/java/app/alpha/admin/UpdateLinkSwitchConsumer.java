/*
 * Logs an updateLinkSwitch success line at info level for each ResponseBody received. The body
 * content is never read.
 */
package app.alpha.admin;

import app.alpha.utils.AlphaLogger;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

public final class UpdateLinkSwitchConsumer<T> implements Consumer<ResponseBody> {
  public static final UpdateLinkSwitchConsumer INSTANCE = new UpdateLinkSwitchConsumer();

  @Override
  public final void accept(ResponseBody it) {
    AlphaLogger.INSTANCE.info("AlphaTelrorioRepository", null, "updateLinkSwitch success");
  }
}
