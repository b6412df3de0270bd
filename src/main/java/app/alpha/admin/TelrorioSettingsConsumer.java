/*
 * Passes each non-null TelrorioSettingsBean to the callback. A null bean is skipped silently, so
 * the callback never receives null from this consumer.
 */
package app.alpha.admin;

import com.lorvodex.alpha.bean.TelrorioSettingsBean;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class TelrorioSettingsConsumer<T> implements Consumer<TelrorioSettingsBean> {
  public final Function1 callback;

  public TelrorioSettingsConsumer(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(TelrorioSettingsBean bean) {
    if (bean != null) {
      this.callback.invoke(bean);
    }

  }
}
