/*
 * Swallows a stream error and calls the callback with null in place of a value.
 */
package app.alpha.admin;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ErrorFallbackConsumer<T> implements Consumer<Throwable> {
  public final Function1 callback;

  public ErrorFallbackConsumer(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Throwable it) {
    // The throwable is dropped here and is not logged.
    this.callback.invoke((Object)null);
  }
}
