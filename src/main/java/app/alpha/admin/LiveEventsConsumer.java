/*
 * Passes each emitted list of LiveEventBean items to the callback as it is. Empty lists are
 * forwarded too, because no check filters them.
 */
package app.alpha.admin;

import com.lorvodex.alpha.bean.LiveEventBean;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class LiveEventsConsumer<T> implements Consumer<List<? extends LiveEventBean>> {
  public final Function1 callback;

  public LiveEventsConsumer(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(List <? extends LiveEventBean> it) {
    this.callback.invoke(it);
  }
}
