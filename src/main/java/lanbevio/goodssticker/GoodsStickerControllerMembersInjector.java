/*
 * Static setters that StickerComponentImpl.injectController calls to write the controller's three
 * public stream fields; injectMembers does nothing, so injection works only through these methods.
 */
package lanbevio.goodssticker;

import dagger.MembersInjector;
import io.reactivex.Observable;
import io.reactivex.Observer;
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;

public final class GoodsStickerControllerMembersInjector implements MembersInjector<GoodsStickerController> {
  public static void injectDataObservable(GoodsStickerController instance,
      Observable<ResultGoodsStickerData> dataObservable) {
    instance.dataObservable = dataObservable;
  }

  public static void injectChildDataObserver(GoodsStickerController instance,
      Observer<ResultGoodsStickerChildData> childDataObserver) {
    instance.childDataObserver = childDataObserver;
  }

  /**
   * Must run before the controller's onAttach, which throws if this field is still null.
   */
  public static void injectRecyclerViewScrollObservable(GoodsStickerController instance,
      Observable<RecyclerViewScrollEvent> recyclerViewScrollEventObservable) {
    instance.recyclerViewScrollEventObservable = recyclerViewScrollEventObservable;
  }

  @Override
  public void injectMembers(GoodsStickerController instance) {
    // The component injects the members through the static methods above.
  }
}
