/*
 * One activity holds both in-store pages and swaps its content view between them. onCreate reads
 * the store id, source, keyword and filter, builds both pages around one shared
 * GlobalSearchParams, and calls search, which shows the result page for a keyword and the entry
 * page for none. The listeners of the two pages call back into search and showEntryPage, so the
 * user moves between the pages without a new screen.
 */
package com.lorvodex.lanbevio.store;

import android.net.Uri;
import android.text.TextUtils;
import android.os.Bundle;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.lang.ref.WeakReference;

import search.navigation.SearchNavigation;
import search.recommend.view.SearchRecommendView;
import search.result.container.GoodsSearchContainerView;

/**
 * The in-store search screen, opened by xhsdiscover://instore_search/result?keyword=..&filter=..
 * (store_id names the store): it shows the store's goods for the keyword (GoodsSearchContainerView),
 * or without a keyword the entry page with the store's trending words (SearchRecommendView).
 * search.navigation.SearchNavigation hands a new keyword to the first such screen of the search
 * session through search(keyword, filter).
 */
public final class StoreSearchActivity extends LanbevioBaseActivity {
    /**
     * Both pages are given this one object, so search updates the keyword and filter in it before
     * showing either page.
     */
    public final GlobalSearchParams globalSearchParams = new GlobalSearchParams();
    /** The result page: the search bar and the store's goods for the searched keyword. */
    private GoodsSearchContainerView resultPage;
    /** The entry page: the store's search bar and its trending words, shown until a keyword is searched. */
    private SearchRecommendView entryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first store search screen starts the search session. Started before super.onCreate,
        // the session lists this screen first, the page that SearchNavigation.switchKeyword keeps.
        if (!isStoreSearchListed()) {
            SearchNavigation.INSTANCE.startSession(getApplication());
        }
        super.onCreate(savedInstanceState);
        // The link comes from the intent's data. Without one, the raw URL extra is parsed; with
        // neither, link stays null and every param falls back to the extras or an empty string.
        Uri link = getIntent().getData();
        String rawUrl = getIntent().getStringExtra("key_raw_url");
        if (link == null && rawUrl != null) {
            link = Uri.parse(rawUrl);
        }
        // The store id and source are set before the pages are built, so both pages start with
        // them already in the shared params.
        globalSearchParams.setStoreId(param(link, "store_id"));
        globalSearchParams.setSource(param(link, "source"));
        // The entry page is built here but not yet shown; search decides which page becomes the
        // content view.
        entryPage = new SearchRecommendView(this, "recommend_trending", globalSearchParams);
        entryPage.setGlobalControlListener(new SearchRecommendView.ControlListener() {
            @Override
            public void onClear() {
                // the bar's back arrow
                entryPage.trackCancelSearch();
                // Cancelling from the entry page closes the whole screen, even after a result has
                // been shown.
                finish();
            }

            @Override
            public void onKeywordChange(String keyword) {
                // the same keyword searched again from the bar
                search(globalSearchParams.getKeyword(), globalSearchParams.getDefaultFilterString());
            }
        });
        resultPage = new GoodsSearchContainerView(this, globalSearchParams);
        // The result page's back arrow and its search box go back to the entry page, to edit the keyword.
        resultPage.setGlobalControlListener(new GoodsSearchContainerView.GlobalControlListener() {
            @Override
            public void onKeywordSearch(String keyword) {
                showEntryPage(keyword);
            }

            @Override
            public void onKeywordSearchWithSource(String keyword, String source) {
                // The source is dropped, and both callbacks reopen the entry page with the given
                // keyword.
                showEntryPage(keyword);
            }
        });
        // A missing keyword param becomes empty, and search then shows the entry page.
        search(param(link, "keyword"), param(link, "filter"));
    }

    private static boolean isStoreSearchListed() {
        // Pages are held as weak references. A page that has been collected returns null, which
        // fails the instanceof check and is skipped.
        for (WeakReference<android.app.Activity> page : SearchNavigation.INSTANCE.getSearchRelatedPages()) {
            android.app.Activity activity = page.get();
            // A store search page that is finishing does not count, so a new session starts even
            // while it is closing.
            if (activity instanceof StoreSearchActivity && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** The intent's extra of that name, else the link's query parameter, else "". */
    private String param(Uri link, String name) {
        // An intent extra takes precedence over the link's query parameter of the same name.
        String value = getIntent().getStringExtra(name);
        // getQueryParameter is only called on hierarchical URIs, because it throws on opaque ones.
        if (value == null && link != null && link.isHierarchical()) {
            value = link.getQueryParameter(name);
        }
        return value != null ? value : "";
    }

    /** Searches the store for keyword with the given filter (a filter string as the link gives it). */
    public final void search(String keyword, String filter) {
        // The keyword and filter are stored first, so whichever page is shown next reads them from
        // the shared params.
        globalSearchParams.setKeyword(keyword);
        globalSearchParams.setDefaultFilterString(filter);
        // The window title follows the keyword, and it is empty while the entry page is shown.
        setTitle(keyword);
        if (TextUtils.isEmpty(keyword)) {
            showEntryPage(keyword);
        } else if (resultPage != null) {
            // The result page becomes the content view only when it is not already attached, so
            // repeated searches keep the same view and only refresh its results.
            if (resultPage.getParent() == null) {
                setContentView(resultPage);
            }
            resultPage.showSearchResult();
        }
    }

    /** The entry page with the keyword in its bar: the trending words for none, else its suggestions. */
    private void showEntryPage(String keyword) {
        // The entry page replaces the result page only when it is not already attached. The result
        // page object is kept in its field, so the next search attaches it again.
        if (entryPage.getParent() == null) {
            setContentView(entryPage);
        }
        entryPage.showKeyword(keyword, false, true);
    }
}
