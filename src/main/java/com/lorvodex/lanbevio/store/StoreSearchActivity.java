package com.lorvodex.lanbevio.store;

import android.net.Uri;
import android.os.Bundle;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.lang.ref.WeakReference;

import search.navigation.SearchNavigation;

/**
 * The in-store search screen, opened by xhsdiscover://instore_search/result?keyword=..&filter=..
 * (store_id names the store). search.navigation.SearchNavigation hands a new keyword to the first
 * such screen of the search session through search(keyword, filter).
 */
public final class StoreSearchActivity extends LanbevioBaseActivity {
    public final GlobalSearchParams globalSearchParams = new GlobalSearchParams();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first store search screen starts the search session. Started before super.onCreate,
        // the session lists this screen first, the page that SearchNavigation.switchKeyword keeps.
        if (!isStoreSearchListed()) {
            SearchNavigation.INSTANCE.startSession(getApplication());
        }
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        String rawUrl = getIntent().getStringExtra("key_raw_url");
        if (link == null && rawUrl != null) {
            link = Uri.parse(rawUrl);
        }
        globalSearchParams.setStoreId(param(link, "store_id"));
        globalSearchParams.setSource(param(link, "source"));
        search(param(link, "keyword"), param(link, "filter"));
    }

    private static boolean isStoreSearchListed() {
        for (WeakReference<android.app.Activity> page : SearchNavigation.INSTANCE.getSearchRelatedPages()) {
            android.app.Activity activity = page.get();
            if (activity instanceof StoreSearchActivity && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** The intent's extra of that name, else the link's query parameter, else "". */
    private String param(Uri link, String name) {
        String value = getIntent().getStringExtra(name);
        if (value == null && link != null && link.isHierarchical()) {
            value = link.getQueryParameter(name);
        }
        return value != null ? value : "";
    }

    /** Searches the store for keyword with the given filter (a filter string as the link gives it). */
    public final void search(String keyword, String filter) {
        globalSearchParams.setKeyword(keyword);
        globalSearchParams.setDefaultFilterString(filter);
        setTitle(keyword);
    }
}
