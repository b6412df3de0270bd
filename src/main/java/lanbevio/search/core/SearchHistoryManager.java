package lanbevio.search.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lanbevio.search.model.LocalFeedPoi;
import search.model.HistoryTagStore;
import search.model.WordHistoryStore;
import search.model.HistoryTag;
import lanbevio.search.common.prefs.SpHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryManager {
    public static final String FILTER_DISMISS_KEY = "Lanbevio_FILTER_DISMISS";
    public static final SearchHistoryManager instance = new SearchHistoryManager();

    /**
     * An empty stored value or JSON that fails to parse yields a fresh instance, so the class
     * needs a no-argument constructor. Reflection failures from newInstance are rethrown
     * unchecked.
     */
    public final <T> T loadJson(String str, Class<T> cls) {
        try {
            String json = SpHelper.getString(str, "");
            if (json.length() == 0) {
                return cls.newInstance();
            }
            try {
                return new GsonBuilder().create().fromJson(json, cls);
            } catch (Exception unused) {
                return cls.newInstance();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void saveSearchChannel(String str) {
        Intrinsics.checkParameterIsNotNull(str, "searchChannel");
        saveJson("", str);
    }

    public final HistoryTag containsKeyword(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "keyword");
        Intrinsics.checkParameterIsNotNull(str2, "historyCategory");
        return getTagStore(str2).containTag(str);
    }

    /**
     * The stored value comes first and the preference key second.
     */
    public final void saveJson(String str, String str2) {
        SpHelper.putString$default(str2, str, false, 4, null);
    }

    public final void addHistory(LocalFeedPoi localFeedPoi, String str) {
        Intrinsics.checkParameterIsNotNull(localFeedPoi, "newHistory");
        Intrinsics.checkParameterIsNotNull(str, "historyCategory");
        // History is kept newest first; an equal existing entry is removed so the new one moves to
        // the front instead of duplicating.
        HistoryTagStore historyStore = getHistoryStore(str);
        LocalFeedPoi containInTags = historyStore.containInTags(localFeedPoi);
        if (containInTags != null) {
            historyStore.getHistoryTags().remove(containInTags);
        }
        // Trims only when more than 30 entries remain. With 31 entries, one is dropped to 30 and
        // the insert brings it back to 31; with 30, nothing is dropped and the list grows to 31.
        if (historyStore.getHistoryTags().size() > 30) {
            historyStore.getHistoryTags().remove(historyStore.getHistoryTags().size() - 1);
        }
        historyStore.getHistoryTags().add(0, localFeedPoi);
        String json = new GsonBuilder().create().toJson(historyStore);
        Intrinsics.checkExpressionValueIsNotNull(json, "GsonBuilder().create().toJson(searchHistories)");
        saveJson(json, str);
    }

    public final boolean hasDismissedFilter() {
        return SpHelper.getBoolean(FILTER_DISMISS_KEY, false);
    }

    public final void markSemGuideShown() {
        SpHelper.putBoolean$default("search/has_show_sem_guide_animation", true, false, 4, null);
    }

    public static HistoryTag containsKeyword$default(SearchHistoryManager searchHistoryManager, String str, String str2, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            str2 = "lanbevio_search_history";
        }
        return searchHistoryManager.containsKeyword(str, str2);
    }

    public static void saveSearchChannel$default(SearchHistoryManager searchHistoryManager, String str, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = "lanbevio_search_history";
        }
        searchHistoryManager.saveSearchChannel(str);
    }

    public final void addHistoryTag(HistoryTag historyTag, String str) {
        Intrinsics.checkParameterIsNotNull(historyTag, "newHistory");
        Intrinsics.checkParameterIsNotNull(str, "historyCategory");
        WordHistoryStore tagStore = getTagStore(str);
        HistoryTag containInTags = tagStore.containInTags(historyTag);
        int i2 = 1;
        // A repeated tag replaces the stored one with the count raised by one, e.g. 3 becomes 4. A
        // new tag keeps the count it arrived with.
        if (containInTags != null) {
            i2 = containInTags.getSearchCount();
        }
        if (containInTags != null) {
            tagStore.getHistoryTags().remove(containInTags);
            historyTag.setSearchCount(i2 + 1);
        }
        // Same bound as addHistory: the list settles at 31 entries.
        if (tagStore.getHistoryTags().size() > 30) {
            tagStore.getHistoryTags().remove(tagStore.getHistoryTags().size() - 1);
        }
        // The link is cleared before storing, so saved tags never keep one.
        historyTag.setLink("");
        tagStore.getHistoryTags().add(0, historyTag);
        String json = new Gson().toJson(tagStore);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(searchHistories)");
        saveJson(json, str);
    }

    /** Empties the history of one category: the next load finds an empty store. */
    public final void clearHistory(String str) {
        Intrinsics.checkParameterIsNotNull(str, "historyCategory");
        saveJson("", str);
    }

    /** The default-argument form: bit 1 of i2 clears the search words' history. */
    public static void clearHistory(SearchHistoryManager searchHistoryManager, String str, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = "lanbevio_search_history";
        }
        searchHistoryManager.clearHistory(str);
    }

    public final void setFilterDismissed(boolean z) {
        SpHelper.putBoolean$default(FILTER_DISMISS_KEY, z, false, 4, null);
    }

    /**
     * Shown only if the filter was not dismissed, the guide is enabled, and it has not been shown.
     * markSemGuideShown sets the flag checked here, so it appears once.
     */
    public final boolean shouldShowSemGuide() {
        return !hasDismissedFilter() && isSemUserGuideEnabled() && !hasShownSemGuide();
    }

    public static void addHistoryTag$default(SearchHistoryManager searchHistoryManager, HistoryTag historyTag, String str, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            str = "lanbevio_search_history";
        }
        searchHistoryManager.addHistoryTag(historyTag, str);
    }

    /**
     * Unlike the other defaults, this one reads the "nearby_search_history" category.
     */
    public static HistoryTagStore getHistoryStore$default(SearchHistoryManager searchHistoryManager, String str, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = "nearby_search_history";
        }
        return searchHistoryManager.getHistoryStore(str);
    }

    public static WordHistoryStore getTagStore$default(SearchHistoryManager searchHistoryManager, String str, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = "lanbevio_search_history";
        }
        return searchHistoryManager.getTagStore(str);
    }

    public final HistoryTagStore getHistoryStore(String str) {
        Intrinsics.checkParameterIsNotNull(str, "category");
        return loadJson(str, HistoryTagStore.class);
    }

    public final WordHistoryStore getTagStore(String str) {
        Intrinsics.checkParameterIsNotNull(str, "category");
        return loadJson(str, WordHistoryStore.class);
    }

    public final boolean hasShownSemGuide() {
        return SpHelper.getBoolean("search/has_show_sem_guide_animation", false);
    }

    public final boolean isSemUserGuideEnabled() {
        return SpHelper.getBoolean("search/show_sem_user_guide_animation", false);
    }

    // Lets the checked exceptions of Class.newInstance pass without being declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
