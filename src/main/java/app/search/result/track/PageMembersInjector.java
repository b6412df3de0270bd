package app.search.result.track;

import search.model.SearchInputAction;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;
import app.features.search.result.page.arrange.ArrangeEvent;
import app.search.goods.ResultGoodsCouponsInfoV2;
import lanbevio.goodssticker.StickerData;
import app.shared.list.events.Event;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

/**
 * Each method writes one ResultGoodsPage field directly, with no null check.
 * PageComponent.injectPage checks the activity-level values before calling. The fields must stay
 * visible to this package, or these assignments stop compiling.
 */
public final class PageMembersInjector implements m.b<ResultGoodsPage> {
    /**
     * Calling a setter again overwrites the earlier value. Nothing guards against injecting twice.
     */
    public static void injectActivity(ResultGoodsPage resultGoodsPage, XhsActivity xhsActivity) {
        resultGoodsPage.activity = xhsActivity;
    }

    public static void injectGoodsSingleArrangementObservable(ResultGoodsPage resultGoodsPage, o.a.x<ArrangeEvent> observer) {
        resultGoodsPage.goodsSingleArrangementObservable = observer;
    }

    public static void injectItemViewScrollObservable(ResultGoodsPage resultGoodsPage, o.a.r<ResultItemViewScrollBean> observable) {
        resultGoodsPage.itemViewScrollObservable = observable;
    }

    public static void injectScreenshotShareObservable(ResultGoodsPage resultGoodsPage, o.a.r<p.q_2> observable) {
        resultGoodsPage.screenshotShareObservable = observable;
    }

    public static void injectSearchActionDataObservable(ResultGoodsPage resultGoodsPage, o.a.r<SearchActionData> observable) {
        resultGoodsPage.searchActionDataObservable = observable;
    }

    public static void injectSearchResultTabObservable(ResultGoodsPage resultGoodsPage, o.a.r<ResultType> observable) {
        resultGoodsPage.searchResultTabObservable = observable;
    }

    public static void injectGoodsRepo(ResultGoodsPage resultGoodsPage, GoodsResultStore goodsResultStore) {
        resultGoodsPage.goodsRepo = goodsResultStore;
    }

    public static void injectGoodsArrangeChangeObservable(ResultGoodsPage resultGoodsPage, o.a.r<p.q_2> observable) {
        resultGoodsPage.goodsArrangeChangeObservable = observable;
    }

    public static void injectRecyclerViewScrollEventObserver(ResultGoodsPage resultGoodsPage, o.a.x<Event> observer) {
        resultGoodsPage.recyclerViewScrollEventObserver = observer;
    }

    /**
     * Receives the value PageComponent takes from pageEventsProvider, which comes from
     * stickerActionObserver(), even though the field is named stickerActionObservable.
     */
    public static void injectStickerActionObservable(ResultGoodsPage resultGoodsPage, o.a.x<StickerData> observer) {
        resultGoodsPage.stickerActionObservable = observer;
    }

    public static void injectAdapter(ResultGoodsPage resultGoodsPage, MultiTypeAdapter multiTypeAdapter) {
        resultGoodsPage.adapter = multiTypeAdapter;
    }

    public static void injectAppbarOffsetObservable(ResultGoodsPage resultGoodsPage, o.a.r<Integer> observable) {
        resultGoodsPage.appbarOffsetObservable = observable;
    }

    public static void injectCouponInfoUpdateObserver(ResultGoodsPage resultGoodsPage, o.a.x<ResultGoodsCouponsInfoV2> observer) {
        resultGoodsPage.couponInfoUpdateObserver = observer;
    }

    public static void injectTrackHelper(ResultGoodsPage resultGoodsPage, ResultGoodsTracker resultGoodsTracker) {
        resultGoodsPage.trackHelper = resultGoodsTracker;
    }

    public static void injectSearchToolbarEventObservable(ResultGoodsPage resultGoodsPage, o.a.q0.c_2<SearchInputAction> subject) {
        resultGoodsPage.searchToolbarEventObservable = subject;
    }
}
