/*
 * A Dagger members injector for SkuStickerController. It holds one provider per injected field,
 * and injectMembers fetches a value from each and assigns the controller's public field.
 * SkuStickerComponent calls the static setters directly with values from its Dependency, so the
 * setters are the shared write path. No setter checks for null: a null lands in the field, and the
 * controller throws when onAttach or getTrackHelper reads it.
 */
package search.result.sku.sticker;

import javax.inject.Provider;

import search.result.feedback.FilterActionEvent;
import app.search.goods.sku.SkuFilterOption;
import app.search.goods.sku.SkuTracker;
import dagger.MembersInjector;
import io.reactivex.Observable;
import kotlin.Triple;
import io.reactivex.subjects.Subject;

public final class SkuStickerMembersInjector implements MembersInjector<SkuStickerController> {
  private final Provider<SkuTracker> trackHelperProvider;

  private final Provider<Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>>> selectFilterItemProvider;

  private final Provider<Observable<FilterActionEvent>> dataObservableProvider;

  private final Provider<Subject<FilterActionEvent>> showGoodsFilterWindowProvider;

  private final Provider<Subject<Triple<FilterActionEvent, String, Integer>>> updateSortTypeProvider;

  /**
   * Keeps the five providers without calling them; values are fetched only in injectMembers.
   */
  public SkuStickerMembersInjector(Provider<SkuTracker> trackHelperProvider,
      Provider<Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>>> selectFilterItemProvider,
      Provider<Observable<FilterActionEvent>> dataObservableProvider,
      Provider<Subject<FilterActionEvent>> showGoodsFilterWindowProvider,
      Provider<Subject<Triple<FilterActionEvent, String, Integer>>> updateSortTypeProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.selectFilterItemProvider = selectFilterItemProvider;
    this.dataObservableProvider = dataObservableProvider;
    this.showGoodsFilterWindowProvider = showGoodsFilterWindowProvider;
    this.updateSortTypeProvider = updateSortTypeProvider;
  }

  /**
   * Writes the field directly; getTrackHelper throws if this was never called.
   */
  public static void setTrackHelper(SkuStickerController instance, SkuTracker trackHelper) {
    instance.trackHelper = trackHelper;
  }

  public static void setSelectFilterItem(SkuStickerController instance,
      Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>> selectFilterItem) {
    instance.selectFilterItem = selectFilterItem;
  }

  /**
   * The controller reads dataObservable once, in onAttach, so setting it after attach does not
   * change the current subscriptions.
   */
  public static void setDataObservable(SkuStickerController instance,
      Observable<FilterActionEvent> dataObservable) {
    instance.dataObservable = dataObservable;
  }

  public static void setShowGoodsFilterWindow(SkuStickerController instance,
      Subject<FilterActionEvent> showGoodsFilterWindow) {
    instance.showGoodsFilterWindow = showGoodsFilterWindow;
  }

  public static void setUpdateSortType(SkuStickerController instance,
      Subject<Triple<FilterActionEvent, String, Integer>> updateSortType) {
    instance.updateSortType = updateSortType;
  }

  /**
   * Each provider is called once per injection; the presenter is not set here and comes from the
   * component instead.
   */
  @Override
  public void injectMembers(SkuStickerController instance) {
    setTrackHelper(instance, trackHelperProvider.get());
    setSelectFilterItem(instance, selectFilterItemProvider.get());
    setDataObservable(instance, dataObservableProvider.get());
    setShowGoodsFilterWindow(instance, showGoodsFilterWindowProvider.get());
    setUpdateSortType(instance, updateSortTypeProvider.get());
  }
}
