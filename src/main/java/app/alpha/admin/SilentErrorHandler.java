/*
 * Shared stateless error consumer that discards every throwable without logging it.
 */
package app.alpha.admin;

import io.reactivex.functions.Consumer;

public final class SilentErrorHandler<T> implements Consumer<Throwable> {
  public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

  @Override
  public final void accept(Throwable it) {
  }
}
