/*
 * Forwards each AudienceConfig that an RxJava stream emits to a Function1 callback, unchanged.
 */
package app.alpha.admin;

import com.lorvodex.alpha.bean.AudienceConfig;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class AudienceConfigConsumer<T> implements Consumer <AudienceConfig> {
  /**
   * Invoked once per accepted item; its return value is ignored.
   */
  public final Function1 callback;

  public AudienceConfigConsumer(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(AudienceConfig it) {
    this.callback.invoke(it);
  }
}
