/*
 * Turns an ApiResult into a boolean for the callback. It passes true when getSuccess() holds and
 * false otherwise, and logs each outcome.
 */
package app.alpha.admin;

import com.lorvodex.alpha.bean.ApiResult;

import app.alpha.utils.AlphaLogger;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class EncryptResultConsumer<T> implements Consumer<ApiResult<Object>> {
  public final Function1 callback;

  public EncryptResultConsumer(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(ApiResult<Object> result) {
    if (result.getSuccess()) {
      this.callback.invoke(true);
      AlphaLogger.INSTANCE.info("AlphaTelrorioRepository", null, "makeRoomEncrypt success");
    } else {
      // An unsuccessful result is logged at info level with no throwable attached, because the
      // request itself did not throw.
      this.callback.invoke(false);
      AlphaLogger.INSTANCE.info("AlphaTelrorioRepository", null, "makeRoomEncrypt error");
    }

  }
}
