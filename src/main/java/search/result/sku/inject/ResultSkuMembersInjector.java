/*
 * Static setters that write each injected value straight into a SkuFilterPage field, called one by
 * one from DaggerResultSkuComponent.injectFields. Setter names follow the component's providers
 * while fields use the page's names. So setController fills skuModel, setRelaySubject fills
 * filterDataObserver, setEventSubject fills showGoodsFilterWindow, setKeywordSubject fills
 * updateSortType, setFilterSubject fills selectFilterItem, setPairSubject fills
 * clickSkuItemSubject and setObservable fills screenshotShareObservable.
 */
package search.result.sku.inject;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.model.SearchGoodsItem;
import search.result.feedback.FilterActionEvent;
import app.search.goods.sku.SkuFilterOption;
import app.search.goods.sku.SkuFilterStore;
import app.search.goods.sku.SkuTracker;
import dagger.MembersInjector;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

public final class ResultSkuMembersInjector {
    /**
     * Writes the field directly with no null check; the component's checks keep the value
     * non-null.
     */
    public static void setActivity(SkuFilterPage page, XhsActivity activity) {
        page.activity = activity;
    }

    public static void setAdapter(SkuFilterPage page, MultiTypeAdapter adapter) {
        page.adapter = adapter;
    }

    public static void setController(SkuFilterPage page, SkuFilterStore skuModel) {
        page.skuModel = skuModel;
    }

    public static void setTrackHelper(SkuFilterPage page, SkuTracker trackHelper) {
        page.trackHelper = trackHelper;
    }

    public static void setPairSubject(SkuFilterPage page, Subject<Pair<SearchGoodsItem, Integer>> clickSkuItemSubject) {
        page.clickSkuItemSubject = clickSkuItemSubject;
    }

    /**
     * Receives the dependency's refresh-event stream from injectFields.
     */
    public static void setObservable(SkuFilterPage page, Observable<Unit> screenshotShareObservable) {
        page.screenshotShareObservable = screenshotShareObservable;
    }

    public static void setRelaySubject(SkuFilterPage page, Observer<FilterActionEvent> filterDataObserver) {
        page.filterDataObserver = filterDataObserver;
    }

    public static void setFilterSubject(SkuFilterPage page, Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>> selectFilterItem) {
        page.selectFilterItem = selectFilterItem;
    }

    public static void setSearchAction(SkuFilterPage page, Observable<SearchActionData> searchActionDataObservable) {
        page.searchActionDataObservable = searchActionDataObservable;
    }

    public static void setEventSubject(SkuFilterPage page, Subject<FilterActionEvent> showGoodsFilterWindow) {
        page.showGoodsFilterWindow = showGoodsFilterWindow;
    }

    public static void setKeywordSubject(SkuFilterPage page, Subject<Triple<FilterActionEvent, String, Integer>> updateSortType) {
        page.updateSortType = updateSortType;
    }
}
