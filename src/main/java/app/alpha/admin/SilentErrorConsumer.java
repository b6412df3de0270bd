/*
 * Shared stateless error consumer that discards every throwable without logging it.
 */
package app.alpha.admin;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer<T> implements Consumer<Throwable> {
  public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

  @Override
  public final void accept(Throwable it) {
  }
}
