/*
 * Shared stateless error consumer that discards every throwable without logging it.
 */
package app.alpha.admin;

import io.reactivex.functions.Consumer;

public final class SilentErrorReceiver<T> implements Consumer<Throwable> {
  public static final SilentErrorReceiver INSTANCE = new SilentErrorReceiver();

  @Override
  public final void accept(Throwable it) {
  }
}
