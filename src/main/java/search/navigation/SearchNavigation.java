/*
 * Tracks the activities of one search session and steers search links and keyword switches onto
 * them. registerSessionTracking, reached through startSession, makes a fresh session id, empties
 * the page list and installs a lifecycle callback that appends a weak reference to each activity
 * created afterwards. switchKeyword reads that list in creation order: it keeps the first page,
 * finishes every later one, and reruns the search there when the first page is a
 * StoreSearchActivity. handleLink feeds search-result links into switchKeyword, and getSessionId
 * hands out the shared id, making one if none exists yet.
 */
package search.navigation;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvodex.lanbevio.search.GlobalSearchActivity;
import com.lorvodex.lanbevio.store.StoreSearchActivity;

import lanbevio.search.core.GoodsClickTracker;
import search.helpers.ErrorReporter;
import search.helpers.SearchUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class SearchNavigation {
    /**
     * Single shared instance; the lifecycle tracker writes into the page list through it.
     */
    public static final SearchNavigation INSTANCE = new SearchNavigation();

    // Lifecycle callbacks with empty bodies; subclasses supply onActivityCreated
    public static abstract class SimpleLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(android.app.Activity activity) {
        }

        @Override
        public void onActivityStopped(android.app.Activity activity) {
        }

        @Override
        public void onActivityResumed(android.app.Activity activity) {
        }

        @Override
        public void onActivityPaused(android.app.Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(android.app.Activity activity) {
        }
    }

    /**
     * Records each newly created activity, whatever its type, at the end of the shared page list.
     */
    static final class ActivityCreatedTracker extends SimpleLifecycleCallbacks {

        @Override
        public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            SearchNavigation.INSTANCE.getSearchRelatedPages().add(new java.lang.ref.WeakReference<>(activity));
        }
    }

    public static final java.lang.String LOG_TAG = "LanbevioStoreNavigation";
    public static final java.lang.String SEARCH_RESULT_LINK = "xhsdiscover://instore_search/result";
    /**
     * Empty until registerSessionTracking or getSessionId assigns a generated id; volatile, so a
     * new id written on one thread is seen by readers on other threads.
     */
    public static volatile java.lang.String sessionId = "";
    /**
     * Weak references leave finished activities collectable; entries are appended on creation and
     * removed only by clear in registerSessionTracking, so an entry can outlive its activity and
     * then return null.
     */
    public static final java.util.ArrayList<java.lang.ref.WeakReference<android.app.Activity>> searchRelatedPages = new java.util.ArrayList<>();
    public static final ActivityCreatedTracker activityCallbacks = new ActivityCreatedTracker();

    /**
     * Default-argument bridge. Bit 0 of mask resets newKeyword to "", bit 1 resets clearSearch to
     * false, and bit 2 resets filter to "". For example, mask = 5 keeps clearSearch but searches for
     * "" with filter "". marker is not read.
     */
    public static boolean switchKeywordWithDefaults(SearchNavigation searchNavigation, java.lang.String newKeyword, boolean clearSearch, java.lang.String filter, int mask, java.lang.Object marker) {
        if ((mask & 1) != 0) {
            newKeyword = "";
        }
        if ((mask & 2) != 0) {
            clearSearch = false;
        }
        if ((mask & 4) != 0) {
            filter = "";
        }
        return searchNavigation.switchKeyword(newKeyword, clearSearch, filter);
    }

    /**
     * Counts tracked pages whose activity is still reachable and is a GlobalSearchActivity;
     * cleared references are skipped, so an empty or fully cleared list gives 0.
     */
    public final int countGlobalSearchActivities() {
        java.util.Iterator iterator = searchRelatedPages.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            java.lang.ref.WeakReference wr = (java.lang.ref.WeakReference) iterator.next();
            java.lang.ref.WeakReference<android.app.Activity> weakReferenceSearchRelatedPages = wr;
            android.app.Activity activity = weakReferenceSearchRelatedPages.get();
            if (activity != null && (activity instanceof GlobalSearchActivity)) {
                i++;
            }
        }
        return i;
    }

    /**
     * Starts a new session with a fresh id, an empty page list and the tracking callback, so pages
     * tracked afterwards belong to this session.
     */
    public final void registerSessionTracking(android.app.Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        sessionId = SearchUtils.INSTANCE.generateId();
        java.lang.String str = LOG_TAG;
        java.lang.String message = "创建新的 session id " + sessionId;
        ErrorReporter.logTagged(str, message);
        searchRelatedPages.clear();
        // Removing before adding leaves exactly one registration even when this runs more than
        // once, so each created activity is appended once.
        application.unregisterActivityLifecycleCallbacks(activityCallbacks);
        application.registerActivityLifecycleCallbacks(activityCallbacks);
    }

    /**
     * Opens a non-empty link through GoodsClickTracker, telling it whether the caller is the
     * search recommend page; returns true when the link is empty and nothing was opened, and false
     * after opening it.
     */
    public final boolean navigateSpecialLink(android.content.Context context, java.lang.String specialLink, java.lang.String currentPageType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(specialLink, "specialLink");
        Intrinsics.checkNotNullParameter(currentPageType, "currentPageType");
        boolean isRecommendPage = Intrinsics.areEqual(currentPageType, "SearchRecommendPage");
        boolean result = TextUtils.isEmpty(specialLink);
        if (!result) {
            GoodsClickTracker.INSTANCE.openLink(context, specialLink, false, isRecommendPage);
        }
        return result;
    }

    /**
     * Matches by case-sensitive prefix, so query parameters after the result path still match.
     */
    public final boolean isSearchLink(java.lang.String link) {
        return StringsKt.startsWith(link, SEARCH_RESULT_LINK, false);
    }

    /**
     * Reuses the first tracked page for a new search; returns true when a live first page was
     * found and false otherwise.
     */
    public final boolean switchKeyword(java.lang.String newKeyword, boolean clearSearch, java.lang.String filter) {
        Intrinsics.checkNotNullParameter(newKeyword, "newKeyword");
        Intrinsics.checkNotNullParameter(filter, "filter");
        // With exactly one live GlobalSearchActivity and clearSearch false, nothing is finished
        // and false is returned; with 0 or 2 or more, or clearSearch true, the code goes on.
        if (countGlobalSearchActivities() == 1 && !clearSearch) {
            return false;
        }
        // The first page must still be alive; an empty list or a cleared first reference returns
        // false without finishing anything.
        java.lang.ref.WeakReference<android.app.Activity> firstOrNull = CollectionsKt.firstOrNull(searchRelatedPages);
        if (firstOrNull != null) {
            android.app.Activity activity = firstOrNull.get();
            if (activity != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "searchRelatedPages.first…()?.get() ?: return false");
                // keep the first page and finish every page opened after it
                if (searchRelatedPages.size() > 1) {
                    // Walks indices 1 through size minus 1: with pages [A, B, C] it logs and
                    // finishes B and C, skips any cleared reference, and leaves every entry in the
                    // list.
                    java.util.Iterator iterator = RangesKt.until(1, searchRelatedPages.size()).iterator();
                    while (iterator.hasNext()) {
                        int index = ((IntIterator) iterator).nextInt();
                        String str = LOG_TAG;
                        StringBuilder append = new StringBuilder().append("finish ac : ");
                        android.app.Activity activity2 = searchRelatedPages.get(index).get();
                        ErrorReporter.logTagged(str, append.append(activity2 == null ? null : activity2.getClass().getSimpleName()).toString());
                        android.app.Activity activity3 = searchRelatedPages.get(index).get();
                        if (activity3 != null) {
                            activity3.finish();
                        }
                    }
                }
                // Only a StoreSearchActivity first page runs the new search; a first page of any
                // other type is left as it is, yet true is still returned.
                StoreSearchActivity storeSearchActivity = activity instanceof StoreSearchActivity ? (StoreSearchActivity) activity : null;
                if (storeSearchActivity != null) {
                    storeSearchActivity.search(newKeyword, filter);
                }
                ErrorReporter.logTagged(LOG_TAG, "使用第一个搜索界面，切换搜索词");
                return true;
            }
        }
        return false;
    }

    public final java.util.ArrayList<java.lang.ref.WeakReference<android.app.Activity>> getSearchRelatedPages() {
        return searchRelatedPages;
    }

    /**
     * Entry point that only performs registerSessionTracking.
     */
    public final void startSession(android.app.Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        registerSessionTracking(application);
    }

    /**
     * Handles only links with the search result prefix; a link with keyword=shoes and no filter
     * calls switchKeyword("shoes", true, ""), and a missing or empty keyword returns false.
     */
    public final boolean handleLink(java.lang.String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        if (!isSearchLink(link)) {
            return false;
        }
        android.net.Uri searchUri = Uri.parse(link);
        java.lang.String queryParameter = searchUri.getQueryParameter("keyword");
        String keyword = queryParameter != null ? queryParameter : "";
        Intrinsics.checkNotNullExpressionValue(keyword, "searchUri.getQueryParameter(INTENT_KEYWORD) ?: \"\"");
        java.lang.String filterParameter = searchUri.getQueryParameter("filter");
        java.lang.String filter = filterParameter != null ? filterParameter : "";
        Intrinsics.checkNotNullExpressionValue(filter, "searchUri.getQueryParame…ER)\n                ?: \"\"");
        if (!TextUtils.isEmpty(keyword)) {
            return switchKeyword(keyword, true, filter);
        }
        return false;
    }

    /**
     * Replaces the id only when no pages are tracked and the id is empty; otherwise it returns the
     * current id, even an empty one while pages exist.
     */
    public final java.lang.String getSessionId() {
        if (searchRelatedPages.isEmpty() && TextUtils.isEmpty(sessionId)) {
            ErrorReporter.logTagged(LOG_TAG, "session id 异常， 新建session id " + sessionId);
            sessionId = SearchUtils.INSTANCE.generateId();
        }
        return sessionId;
    }

}
