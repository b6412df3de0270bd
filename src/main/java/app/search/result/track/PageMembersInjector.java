/*
 * Static setters that each write one field on a ResultGoodsPage, called in sequence by
 * PageComponent.injectPage. They assign the argument directly, with no null check of their own, so
 * a null would reach the field unchanged. The non-null guarantee comes from the callers'
 * checkNotNull calls. Each target field has to be visible from this package.
 */
package app.search.result.track;

import search.model.SearchInputAction;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;
import com.app.search.page.result.arrangement.GoodsArrangement;
import app.search.goods.ResultGoodsCouponsInfoV2;
import lanbevio.goodssticker.ResultGoodsStickerData;
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.MembersInjector;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class PageMembersInjector {
    public static void injectActivity(ResultGoodsPage resultGoodsPage, XhsActivity xhsActivity) {
        // Overwrites any earlier value; calling a setter twice keeps only the last argument.
        resultGoodsPage.activity = xhsActivity;
    }

    public static void injectGoodsSingleArrangementObservable(ResultGoodsPage resultGoodsPage, Observer<GoodsArrangement> observer) {
        // The field takes an Observer, so the page sends GoodsArrangement values outward through
        // it rather than subscribing.
        resultGoodsPage.goodsSingleArrangementObservable = observer;
    }

    public static void injectItemViewScrollObservable(ResultGoodsPage resultGoodsPage, Observable<ResultItemViewScrollBean> observable) {
        resultGoodsPage.itemViewScrollObservable = observable;
    }

    public static void injectScreenshotShareObservable(ResultGoodsPage resultGoodsPage, Observable<Unit> observable) {
        resultGoodsPage.screenshotShareObservable = observable;
    }

    public static void injectSearchActionDataObservable(ResultGoodsPage resultGoodsPage, Observable<SearchActionData> observable) {
        resultGoodsPage.searchActionDataObservable = observable;
    }

    public static void injectSearchResultTabObservable(ResultGoodsPage resultGoodsPage, Observable<ResultType> observable) {
        resultGoodsPage.searchResultTabObservable = observable;
    }

    public static void injectGoodsRepo(ResultGoodsPage resultGoodsPage, PageDelegate goodsResultStore) {
        // Stores the PageDelegate under the field goodsRepo; PageComponent obtains it from the
        // scope's goodsRepo() via ViewFactory.
        resultGoodsPage.goodsRepo = goodsResultStore;
    }

    public static void injectGoodsArrangeChangeObservable(ResultGoodsPage resultGoodsPage, Observable<Unit> observable) {
        resultGoodsPage.goodsArrangeChangeObservable = observable;
    }

    public static void injectRecyclerViewScrollEventObserver(ResultGoodsPage resultGoodsPage, Observer<RecyclerViewScrollEvent> observer) {
        // Observer side: the page pushes scroll events into it, and the related Observable is
        // supplied separately by FeedbackEventsFactory.
        resultGoodsPage.recyclerViewScrollEventObserver = observer;
    }

    public static void injectStickerActionObservable(ResultGoodsPage resultGoodsPage, Observer<ResultGoodsStickerData> observer) {
        // Despite the field name, this holds an Observer of ResultGoodsStickerData, which the page
        // pushes sticker data into.
        resultGoodsPage.stickerActionObservable = observer;
    }

    public static void injectAdapter(ResultGoodsPage resultGoodsPage, MultiTypeAdapter multiTypeAdapter) {
        resultGoodsPage.adapter = multiTypeAdapter;
    }

    public static void injectAppbarOffsetObservable(ResultGoodsPage resultGoodsPage, Observable<Integer> observable) {
        resultGoodsPage.appbarOffsetObservable = observable;
    }

    public static void injectCouponInfoUpdateObserver(ResultGoodsPage resultGoodsPage, Observer<ResultGoodsCouponsInfoV2> observer) {
        resultGoodsPage.couponInfoUpdateObserver = observer;
    }

    public static void injectTrackHelper(ResultGoodsPage resultGoodsPage, ResultGoodsTracker resultGoodsTracker) {
        resultGoodsPage.trackHelper = resultGoodsTracker;
    }

    public static void injectSearchToolbarEventObservable(ResultGoodsPage resultGoodsPage, PublishSubject<SearchInputAction> subject) {
        // A PublishSubject is both Observer and Observable, so the page can emit and subscribe to
        // search input actions through this one field. It relays only items sent after
        // subscription.
        resultGoodsPage.searchToolbarEventObservable = subject;
    }
}
