/*
 * Shared stateless consumer that accepts a ResponseBody and ignores it completely.
 */
package app.alpha.admin;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

public final class NoOpResponseConsumer<T> implements Consumer<ResponseBody> {
  public static final NoOpResponseConsumer INSTANCE = new NoOpResponseConsumer();

  @Override
  public final void accept(ResponseBody body) {
  }
}
