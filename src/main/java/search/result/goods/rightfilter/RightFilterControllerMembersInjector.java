/*
 * Static setters that write thirteen fields of the right filter controller directly. injectMembers
 * is empty, so a component must call each method itself. Five of them take a String, so only the
 * method chosen decides which field a value lands in.
 */
package search.result.goods.rightfilter;

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import app.search.goodsfilter.track.GoodsFilterTracker;
import dagger.MembersInjector;
import search.goods.filter.adapter.FilterPriceRegionAdapter;
import search.goods.filter.adapter.FilterTagGroupAdapter;
import io.reactivex.subjects.BehaviorSubject;

public final class RightFilterControllerMembersInjector implements MembersInjector<ResultGoodsRightFilterController> {
  public static void injectFilterDataWrapper(ResultGoodsRightFilterController instance,
      ResultGoodsFilterDataWrapper filterDataWrapper) {
    instance.filterDataWrapper = filterDataWrapper;
  }

  public static void injectActivity(ResultGoodsRightFilterController instance,
      XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectAdapter(ResultGoodsRightFilterController instance,
      MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * searchKeyword, sortType, searchId, searchWordFrom and filterSource all share the String type,
   * so swapping two of these calls would still compile and store each value in the other's field.
   */
  public static void injectSearchKeyword(ResultGoodsRightFilterController instance,
      String searchKeyword) {
    instance.searchKeyword = searchKeyword;
  }

  public static void injectDataSource(ResultGoodsRightFilterController instance,
      FilterPriceRegionAdapter dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectFilterRepository(ResultGoodsRightFilterController instance,
      FilterTagGroupAdapter filterRepository) {
    instance.filterRepository = filterRepository;
  }

  public static void injectCallback(ResultGoodsRightFilterController instance,
      GoodsCountFetcher callback) {
    instance.callback = callback;
  }

  public static void injectTrackHelper(ResultGoodsRightFilterController instance,
      GoodsFilterTracker trackHelper) {
    instance.trackHelper = trackHelper;
  }

  /**
   * A BehaviorSubject replays its latest item to each new subscriber as well as later ones.
   */
  public static void injectFilterActionObservable(ResultGoodsRightFilterController instance,
      BehaviorSubject<Object> filterActionObservable) {
    instance.filterActionObservable = filterActionObservable;
  }

  public static void injectSortType(ResultGoodsRightFilterController instance, String sortType) {
    instance.sortType = sortType;
  }

  public static void injectSearchId(ResultGoodsRightFilterController instance, String searchId) {
    instance.searchId = searchId;
  }

  public static void injectSearchWordFrom(ResultGoodsRightFilterController instance,
      String searchWordFrom) {
    instance.searchWordFrom = searchWordFrom;
  }

  public static void injectFilterSource(ResultGoodsRightFilterController instance,
      String filterSource) {
    instance.filterSource = filterSource;
  }

  @Override
  public void injectMembers(ResultGoodsRightFilterController instance) {
    // The component injects the members through the static methods above.
  }
}
