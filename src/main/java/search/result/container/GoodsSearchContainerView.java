/*
 * A FrameLayout that hosts the goods search result page under a collapsing app bar and a result
 * toolbar. The constructor inflates the layout, wires the toolbar and app bar listeners, then adds
 * the lazily built goods page to the inner container frame. Toolbar actions go either to the goods
 * page (reload, rearrange) or to an outside GlobalControlListener (new keyword searches). Page
 * events feed back into the toolbar icons and the scroll position. Views are found through a
 * per-instance id cache, and both outside listeners are null-checked before each use.
 */
package search.result.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;
import com.lorvodex.lanbevio.store.result.view.StoreResultGoodsPage;
import com.lorvodex.lanbevio.store.result.widgets.SearchResultToolBar;
import com.lorvodex.lanbevio.store.view.ResultContainerPage;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import search.helpers.SearchUtils;
import search.model.SearchBackEvent;
import search.model.SearchPages;

@SuppressLint({"ViewConstructor"})
public final class GoodsSearchContainerView extends FrameLayout {
    // Maps view id to View and is created on the first lookup; a null result is stored as null, so
    // the next lookup calls findViewById again.
    public HashMap _$_findViewCache;

    // Told when the app bar reaches its fully collapsed offset; while null, folding is ignored.
    public AppbarFoldCallback appbarFoldCallback;

    
    // Receives keyword searches started from the toolbar; while null, those requests are dropped.
    public GlobalControlListener globalControlListener;

    // Kotlin lazy around getGoodsPage: the page is built on first access and the same instance is
    // returned afterward.
    public final Lazy mGoodsView$delegate;

    // The keyword is shown in the toolbar and is searched again when back is pressed.
    public final GlobalSearchParams globalSearchParams;

    public GoodsSearchContainerView(Context context, GlobalSearchParams globalSearchParams) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(globalSearchParams, "globalSearchParams");
        this.globalSearchParams = globalSearchParams;
        mGoodsView$delegate = LazyKt.lazy(new Function0<StoreResultGoodsPage>() {
            @Override
            public StoreResultGoodsPage invoke() {
                return getGoodsPage();
            }
        });
        // Must come before setupListeners and the addView below, since both look up the toolbar,
        // app bar and container by id inside this layout.
        LayoutInflater.from(context).inflate(R.layout.lanbevio_view_store_search_result, this);
        setupListeners();
        ((FrameLayout) findCachedViewById(R.id.mSearchResultContainerFrameLayout)).addView(getMGoodsView());
    }

    // The first read runs getGoodsPage; that read happens in the constructor, when the page is
    // added to the container.
    private final StoreResultGoodsPage getMGoodsView() {
        Lazy lazy = this.mGoodsView$delegate;
        return (StoreResultGoodsPage) lazy.getValue();
    }

    // Builds the page from this view's context and params and hooks its events: a state change
    // updates the toolbar's arrange icons, the end of a refresh scrolls back to the top, and a
    // request start does nothing.
    private final StoreResultGoodsPage getGoodsPage() {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        StoreResultGoodsPage storeResultGoodsPage = new StoreResultGoodsPage(context, globalSearchParams);
        storeResultGoodsPage.setUiEventListener(new StoreResultGoodsPage.UiEventListener() {
            @Override // com.lorvodex.lanbevio.store.result.view.StoreResultGoodsPage.UiEventListener
            public void onStateChanged(boolean z, boolean z2) {
                ((SearchResultToolBar) findCachedViewById(R.id.mSearchResultToolBar)).updateArrangeIcons(false, z, z2);
            }

            @Override // com.lorvodex.lanbevio.store.result.view.StoreResultGoodsPage.UiEventListener
            public void onRefreshEnd() {
                scrollToTop();
            }

            @Override // com.lorvodex.lanbevio.store.result.view.StoreResultGoodsPage.UiEventListener
            public void onRequestStart() {
            }
        });
        return storeResultGoodsPage;
    }

    // Expands the app bar first, then passes the list scroll to position 0 as a Runnable to
    // SearchUtils.postToView rather than running it directly.
    public final void scrollToTop() {
        ((AppBarLayout) findCachedViewById(R.id.appBarLayout)).setExpanded(true);
        SearchUtils.INSTANCE.postToView(this, new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                ((ResultContainerPage) getMGoodsView()).scrollToPosition(0);
            }
        });
    }

    // Back searches the current keyword again, an arrange click requests the initial goods, and a
    // search request forwards the new key with a source tag.
    public final void setupListeners() {
        ((SearchResultToolBar) findCachedViewById(R.id.mSearchResultToolBar)).setResultListener(new SearchResultToolBar.ResultListener() {
            @Override // com.lorvodex.lanbevio.store.result.widgets.SearchResultToolBar.ResultListener
            public void onBackClicked() {
                GoodsSearchContainerView.GlobalControlListener globalControlListener = getGlobalControlListener();
                if (globalControlListener != null) {
                    globalControlListener.onKeywordSearch(getGlobalSearchParams().getKeyword());
                }
            }

            @Override // com.lorvodex.lanbevio.store.result.widgets.SearchResultToolBar.ResultListener
            public void onGoodsArrangeClicked() {
                getMGoodsView().requestInitialGoods();
            }

            @Override // com.lorvodex.lanbevio.store.result.widgets.SearchResultToolBar.ResultListener
            public void onSearchRequested(String newSearchKey, boolean isRawQuery, boolean isBackEvent) {
                Intrinsics.checkParameterIsNotNull(newSearchKey, "newSearchKey");
                GoodsSearchContainerView.GlobalControlListener globalControlListener = getGlobalControlListener();
                if (globalControlListener != null) {
                    // isBackEvent true sends BACK_BY_BACK_ICON as the source, false sends
                    // BACK_BY_CLICK_INPUT_BOX.
                    globalControlListener.onKeywordSearchWithSource(newSearchKey, isBackEvent ? SearchBackEvent.Companion.getBACK_BY_BACK_ICON() : SearchBackEvent.Companion.getBACK_BY_CLICK_INPUT_BOX());
                }
            }
        });
        ((AppBarLayout) findCachedViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (appBarLayout == null) {
                    return;
                }
                AppBarLayout it = appBarLayout;
                // The offset is 0 when the bar is expanded and negative while it collapses; with a
                // range of 200, an offset of -200 fires the callback and -150 does not, on every
                // such event.
                if (Math.abs(i) >= it.getTotalScrollRange()) {
                    AppbarFoldCallback appbarFoldCallback = getAppbarFoldCallback();
                    if (appbarFoldCallback != null) {
                        appbarFoldCallback.onAppbarFolded();
                    }
                }
            }
        });
    }

    // Starts the goods page's full-page loading display.
    public final void refreshPage() {
        ((ResultContainerPage) getMGoodsView()).showGlobalLoading();
    }

    // Selects the goods tab position in the toolbar and shows the keyword before the goods
    // request.
    public final void showSearchResult() {
        ((SearchResultToolBar) findCachedViewById(R.id.mSearchResultToolBar)).onResultPositionChanged(SearchPages.INSTANCE.getRESULT_GOODS_POS(), true);
        ((SearchResultToolBar) findCachedViewById(R.id.mSearchResultToolBar)).setSearchText(globalSearchParams.getKeyword());
        getMGoodsView().requestGoods(false);
    }

    // Returns the view for an id from the cache, or from findViewById on a miss, and stores the
    // result.
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final AppbarFoldCallback getAppbarFoldCallback() {
        return appbarFoldCallback;
    }

    public final GlobalControlListener getGlobalControlListener() {
        return globalControlListener;
    }

    public final GlobalSearchParams getGlobalSearchParams() {
        return globalSearchParams;
    }

    public final void setAppbarFoldCallback(AppbarFoldCallback appbarFoldCallback) {
        this.appbarFoldCallback = appbarFoldCallback;
    }

    public final void setGlobalControlListener(GlobalControlListener globalControlListener) {
        this.globalControlListener = globalControlListener;
    }

    public interface AppbarFoldCallback {
        void onAppbarFolded();
    }

    public interface GlobalControlListener {
        void onKeywordSearch(String str);

        /**
         * The second argument is a source tag taken from SearchBackEvent.
         */
        void onKeywordSearchWithSource(String str, String str2);
    }
}
