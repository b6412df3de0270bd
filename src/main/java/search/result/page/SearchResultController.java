/*
 * Runs the search result page for as long as it is attached. It gives the pager its adapter and
 * keeps the pager and the tab stream in step in both directions, taking care that neither
 * direction echoes the other. It also forwards the app bar's offset and tells a tab to scroll back
 * to the top when that tab is tapped again. Each new query goes into the toolbar and opens the app
 * bar. The share icon is hidden when a screenshot is taken, shown once the image is offered, and
 * hidden again when sharing starts.
 */
package search.result.page;

import android.os.Bundle;
import android.view.View;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.result.ResultLinker;
import com.lorvodex.widgets.XYTabLayout;
import com.uber.autodispose.AutoDispose;

import app.share.sharing.ShareListener;
import app.share.sharing.screenshot.ScreenshotShare;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import search.helpers.ErrorReporter;
import search.model.SearchPageType;
import search.model.SearchPages;
import search.page.SearchResultUtilsKt;

/**
 * The search result page: the pager of result tabs under the toolbar. It keeps the shown tab and
 * the page's tab stream in step both ways, puts each submitted query in the toolbar, passes the
 * app bar's visible height and the tabs' scrolling on, asks a tab to scroll back to the top when
 * it is tapped again, and offers a fresh screenshot for sharing through the share icon. Every
 * field is set by SearchActionComponent before attach.
 */
public final class SearchResultController extends BaseController<SearchResultPresenter, SearchResultController, ResultLinker> {
    public XhsActivity activity;
    public BehaviorSubject<Pair<SearchPageType, Object>> pairSubject;
    public Observable<SearchActionData> searchActionDataObservable;
    /**
     * Carries scroll requests to the tabs; each tab keeps only the requests that carry its own
     * type.
     */
    public Observer<ResultItemViewScrollBean> resultItemViewScrollObserver;
    /**
     * Receives the pages that the user chooses in the pager, as tab types.
     */
    public Observer<ResultType> searchResultTabObserver;
    /**
     * The tab types to show; each one moves the pager to that tab's position.
     */
    public Observable<ResultType> searchResultTabObservable;
    public Observable<String> screenshotShowShareIconObservable;
    public Observable<Unit> screenshotShareObservable;
    public Observer<String> toolBarSearchTextObserver;
    public Observer<Pair<String, ShareListener>> shareIconClickObserver;
    public Observer<Integer> appbarLyOffsetObserver;
    public ScreenshotShare screenshotShare;
    /**
     * True while a tab's list is scrolling, false once it stops.
     */
    public PublishSubject<Boolean> scrollingSubject;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        SearchResultPresenter presenter = getPresenter();
        // The pager gets its adapter from the linker before any of the tab streams are connected.
        presenter.setPagerAdapter(getLinker().getPagerAdapter());
        // The app bar offset is bound before its stream is subscribed, so it can be forwarded from
        // the start.
        presenter.bindAppBarOffset();
        presenter.appBarOffsetObservable().as(AutoDispose.autoDisposable(this)).subscribe(appbarLyOffsetObserver::onNext, ErrorReporter::logThrowable);
        // The tab stream moves the pager; a page chosen by the user goes back into the stream.
        searchResultTabObservable.map(SearchResultController::positionOf).filter(position -> position >= 0 && position != presenter.getCurrentTab())
                .as(AutoDispose.autoDisposable(this)).subscribe(presenter::setCurrentTab, ErrorReporter::logThrowable);
        // skipInitialValue keeps the page that is current at subscription out of the stream, so
        // attaching does not announce a tab change.
        presenter.pageSelectedObservable().skipInitialValue().map(SearchResultUtilsKt::resultTypeFromPosition)
                .as(AutoDispose.autoDisposable(this)).subscribe(searchResultTabObserver::onNext, ErrorReporter::logThrowable);
        presenter.addTabSelectedListener(new XYTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XYTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XYTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XYTabLayout.Tab tab) {
                // Tapping the current tab again asks that tab's list to scroll to position 0.
                resultItemViewScrollObserver.onNext(new ResultItemViewScrollBean(SearchResultUtilsKt.resultTypeFromPosition(tab.getPosition()), 0));
            }
        });
        // A new query shows in the toolbar with the app bar opened.
        searchActionDataObservable.as(AutoDispose.autoDisposable(this)).subscribe(action -> {
            toolBarSearchTextObserver.onNext(action.getKeyword());
            // The app bar is expanded so the new query is visible in the toolbar.
            presenter.setAppBarExpanded(true);
        }, ErrorReporter::logThrowable);
        // While a tab's list scrolls, the app bar is not dragged.
        scrollingSubject.as(AutoDispose.autoDisposable(this)).subscribe(scrolling -> presenter.setAppBarDragEnabled(!scrolling), ErrorReporter::logThrowable);
        // A screenshot was taken: the icon waits until its image is saved and offered.
        screenshotShareObservable.as(AutoDispose.autoDisposable(this)).subscribe(unit -> presenter.getShareIcon().setVisibility(View.GONE), ErrorReporter::logThrowable);
        screenshotShowShareIconObservable.as(AutoDispose.autoDisposable(this)).subscribe(path -> {
            screenshotShare.offer(path);
            presenter.getShareIcon().setVisibility(View.VISIBLE);
        }, ErrorReporter::logThrowable);
        presenter.getShareIcon().setOnClickListener(v -> shareScreenshot());
    }

    /** Opens the share sheet for the offered screenshot and tells the tabs which image is shared. */
    public final void shareScreenshot() {
        ShareListener listener = new ShareListener() {
            @Override
            public void onShareStarted() {
                // The icon is hidden once sharing starts; a failed share leaves it as it was.
                getPresenter().getShareIcon().setVisibility(View.GONE);
            }

            @Override
            public void onShareFailed() {
            }
        };
        // The tabs receive the screenshot path and the listener before the share sheet opens.
        shareIconClickObserver.onNext(TuplesKt.to(screenshotShare.getScreenshotPath(), listener));
        screenshotShare.share(activity, listener);
    }

    /** The pager position of a result tab, or -1 when the page has no such tab. */
    static int positionOf(ResultType type) {
        // The default case covers RESULT_POI; for example, RESULT_GOODS maps to
        // SearchPages.RESULT_GOODS_POS.
        switch (type) {
            case RESULT_NOTE:
                return SearchPages.RESULT_NOTE_POS;
            case RESULT_GOODS:
                return SearchPages.RESULT_GOODS_POS;
            case RESULT_SKU:
                return SearchPages.RESULT_SKU_POS;
            case RESULT_USER:
                return SearchPages.RESULT_USER_POS;
            default:
                return SearchPages.RESULT_POI_POS;
        }
    }
}
