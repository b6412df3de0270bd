/*
 * A Dagger members injector for ResultGoodsController. It holds one provider per stream field, and
 * injectMembers pulls one value from each and writes it into the controller's public field. The
 * static setters do the actual writes. ResultGoodsComponent also calls them directly, passing
 * values from its dependency instead of these providers, so both paths fill the same six fields.
 * The setters do no null check; a null written here is only noticed when the controller reads that
 * field during onAttach.
 */
package app.search.result.toolbar;

import javax.inject.Provider;

import search.model.SearchInputAction;
import search.model.SearchPageType;
import search.result.page.ResultType;
import com.app.search.page.result.arrangement.GoodsArrangement;
import dagger.MembersInjector;
import io.reactivex.Observable;
import io.reactivex.Observer;
import kotlin.Pair;
import kotlin.Unit;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class ResultGoodsMembersInjector implements MembersInjector<ResultGoodsController> {
  /**
   * Each provider is asked once per injectMembers call; whether it returns a shared or a new
   * instance depends on how it was built.
   */
  private final Provider<BehaviorSubject<Pair<SearchPageType, Object>>> searchActionObservableProvider;

  private final Provider<PublishSubject<SearchInputAction>> searchToolbarEventObservableProvider;

  private final Provider<Observer<Unit>> goodsArrangeChangeObserverProvider;

  private final Provider<Observable<String>> toolBarSearchTextObservableProvider;

  private final Provider<Observable<GoodsArrangement>> goodsSingleArrangementObservableProvider;

  private final Provider<Observable<ResultType>> searchResultTabObservableProvider;

  /**
   * Stores the six providers without calling them; no value is fetched until injectMembers runs.
   */
  public ResultGoodsMembersInjector(
      Provider<BehaviorSubject<Pair<SearchPageType, Object>>> searchActionObservableProvider,
      Provider<PublishSubject<SearchInputAction>> searchToolbarEventObservableProvider,
      Provider<Observer<Unit>> goodsArrangeChangeObserverProvider,
      Provider<Observable<String>> toolBarSearchTextObservableProvider,
      Provider<Observable<GoodsArrangement>> goodsSingleArrangementObservableProvider,
      Provider<Observable<ResultType>> searchResultTabObservableProvider) {
    this.searchActionObservableProvider = searchActionObservableProvider;
    this.searchToolbarEventObservableProvider = searchToolbarEventObservableProvider;
    this.goodsArrangeChangeObserverProvider = goodsArrangeChangeObserverProvider;
    this.toolBarSearchTextObservableProvider = toolBarSearchTextObservableProvider;
    this.goodsSingleArrangementObservableProvider = goodsSingleArrangementObservableProvider;
    this.searchResultTabObservableProvider = searchResultTabObservableProvider;
  }

  /**
   * Writes the field directly; the controller's bindBackButton and bindSearchActions subscribe
   * into this subject.
   */
  public static void setSearchActionObservable(ResultGoodsController instance,
      BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable) {
    instance.searchActionObservable = searchActionObservable;
  }

  /**
   * The controller feeds this same subject from the back-click mapping and also hands it to the
   * presenter to build the clear and recommend events.
   */
  public static void setSearchToolbarEventObservable(ResultGoodsController instance,
      PublishSubject<SearchInputAction> searchToolbarEventObservable) {
    instance.searchToolbarEventObservable = searchToolbarEventObservable;
  }

  public static void setGoodsSingleArrangementObservable(ResultGoodsController instance,
      Observable<GoodsArrangement> goodsSingleArrangementObservable) {
    instance.goodsSingleArrangementObservable = goodsSingleArrangementObservable;
  }

  public static void setGoodsArrangeChangeObserver(ResultGoodsController instance,
      Observer<Unit> goodsArrangeChangeObserver) {
    instance.goodsArrangeChangeObserver = goodsArrangeChangeObserver;
  }

  public static void setSearchResultTabObservable(ResultGoodsController instance,
      Observable<ResultType> searchResultTabObservable) {
    instance.searchResultTabObservable = searchResultTabObservable;
  }

  public static void setToolBarSearchTextObservable(ResultGoodsController instance,
      Observable<String> toolBarSearchTextObservable) {
    instance.toolBarSearchTextObservable = toolBarSearchTextObservable;
  }

  /**
   * The order of these calls does not change the result, because each setter writes a separate
   * field and none reads another. The presenter is not set here.
   */
  @Override
  public void injectMembers(ResultGoodsController instance) {
    setSearchActionObservable(instance, searchActionObservableProvider.get());
    setSearchToolbarEventObservable(instance, searchToolbarEventObservableProvider.get());
    setGoodsArrangeChangeObserver(instance, goodsArrangeChangeObserverProvider.get());
    setToolBarSearchTextObservable(instance, toolBarSearchTextObservableProvider.get());
    setGoodsSingleArrangementObservable(instance, goodsSingleArrangementObservableProvider.get());
    setSearchResultTabObservable(instance, searchResultTabObservableProvider.get());
  }
}
