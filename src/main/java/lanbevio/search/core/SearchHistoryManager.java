/*
 * Persists search histories as JSON strings through SpHelper, one key per history category, and
 * reads and writes boolean flags for the SEM guide and the filter. Each add loads the whole store
 * for its category, removes an earlier copy of the entry, trims the list, inserts the entry at the
 * front, serializes the store and saves it under the same key, so callers need no prior load. A
 * load falls back to a store built by the class's no-argument constructor when the stored string
 * is empty or the JSON does not parse. The $default methods choose a default category when their
 * mask bit is set.
 */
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
     * Parse failures are swallowed into a new instance; only failures of newInstance itself, such
     * as a missing no-argument constructor, escape, rethrown unchecked by sneakyThrow.
     */
    public final <T> T loadJson(String key, Class<T> cls) {
        try {
            String json = SpHelper.getString(key, "");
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

    /**
     * Writes an empty string under the key named by searchChannel, so the next load of that key
     * yields a new store, as clearHistory does.
     */
    public final void saveSearchChannel(String searchChannel) {
        Intrinsics.checkParameterIsNotNull(searchChannel, "searchChannel");
        saveJson("", searchChannel);
    }

    public final HistoryTag containsKeyword(String keyword, String historyCategory) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Intrinsics.checkParameterIsNotNull(historyCategory, "historyCategory");
        return getTagStore(historyCategory).containTag(keyword);
    }

    /**
     * The value comes first and the key second, the reverse of loadJson's order.
     */
    public final void saveJson(String json, String key) {
        SpHelper.putString$default(key, json, false, 4, null);
    }

    public final void addHistory(LocalFeedPoi localFeedPoi, String historyCategory) {
        Intrinsics.checkParameterIsNotNull(localFeedPoi, "newHistory");
        Intrinsics.checkParameterIsNotNull(historyCategory, "historyCategory");
        HistoryTagStore historyStore = getHistoryStore(historyCategory);
        LocalFeedPoi containInTags = historyStore.containInTags(localFeedPoi);
        if (containInTags != null) {
            historyStore.getHistoryTags().remove(containInTags);
        }
        // The trim removes at most one entry, and only when the list already holds more than 30
        // before the insert. Example: 31 entries drop to 30 and the insert makes 31 again; 30
        // entries grow to 31.
        if (historyStore.getHistoryTags().size() > 30) {
            historyStore.getHistoryTags().remove(historyStore.getHistoryTags().size() - 1);
        }
        historyStore.getHistoryTags().add(0, localFeedPoi);
        String json = new GsonBuilder().create().toJson(historyStore);
        Intrinsics.checkExpressionValueIsNotNull(json, "GsonBuilder().create().toJson(searchHistories)");
        saveJson(json, historyCategory);
    }

    public final boolean hasDismissedFilter() {
        return SpHelper.getBoolean(FILTER_DISMISS_KEY, false);
    }

    public final void markSemGuideShown() {
        SpHelper.putBoolean$default("search/has_show_sem_guide_animation", true, false, 4, null);
    }

    /**
     * Mask bit 2 marks historyCategory as omitted, so the search words' history is used.
     */
    public static HistoryTag containsKeyword$default(SearchHistoryManager searchHistoryManager, String keyword, String historyCategory, int mask, Object obj) {
        if ((mask & 2) != 0) {
            historyCategory = "lanbevio_search_history";
        }
        return searchHistoryManager.containsKeyword(keyword, historyCategory);
    }

    public static void saveSearchChannel$default(SearchHistoryManager searchHistoryManager, String searchChannel, int mask, Object obj) {
        if ((mask & 1) != 0) {
            searchChannel = "lanbevio_search_history";
        }
        searchHistoryManager.saveSearchChannel(searchChannel);
    }

    /**
     * For a repeated word, the old entry is removed and the new tag's count becomes the old count
     * plus one; for example, a stored count of 3 gives 4. A new word keeps the count the caller
     * set, since the local 1 is overwritten before use on the repeat path and unused otherwise.
     */
    public final void addHistoryTag(HistoryTag historyTag, String historyCategory) {
        Intrinsics.checkParameterIsNotNull(historyTag, "newHistory");
        Intrinsics.checkParameterIsNotNull(historyCategory, "historyCategory");
        WordHistoryStore tagStore = getTagStore(historyCategory);
        HistoryTag containInTags = tagStore.containInTags(historyTag);
        int searchCount = 1;
        if (containInTags != null) {
            searchCount = containInTags.getSearchCount();
        }
        if (containInTags != null) {
            tagStore.getHistoryTags().remove(containInTags);
            historyTag.setSearchCount(searchCount + 1);
        }
        if (tagStore.getHistoryTags().size() > 30) {
            tagStore.getHistoryTags().remove(tagStore.getHistoryTags().size() - 1);
        }
        // The link is blanked before the tag is stored.
        historyTag.setLink("");
        tagStore.getHistoryTags().add(0, historyTag);
        String json = new Gson().toJson(tagStore);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(searchHistories)");
        saveJson(json, historyCategory);
    }

    /** Empties the history of one category: the next load finds an empty store. */
    public final void clearHistory(String historyCategory) {
        Intrinsics.checkParameterIsNotNull(historyCategory, "historyCategory");
        saveJson("", historyCategory);
    }

    /** The default-argument form: bit 1 of mask clears the search words' history. */
    public static void clearHistory(SearchHistoryManager searchHistoryManager, String historyCategory, int mask, Object obj) {
        if ((mask & 1) != 0) {
            historyCategory = "lanbevio_search_history";
        }
        searchHistoryManager.clearHistory(historyCategory);
    }

    public final void setFilterDismissed(boolean dismissed) {
        SpHelper.putBoolean$default(FILTER_DISMISS_KEY, dismissed, false, 4, null);
    }

    /**
     * All three flags default to false when unset, so the guide stays hidden until the enable flag
     * is written as true.
     */
    public final boolean shouldShowSemGuide() {
        return !hasDismissedFilter() && isSemUserGuideEnabled() && !hasShownSemGuide();
    }

    public static void addHistoryTag$default(SearchHistoryManager searchHistoryManager, HistoryTag historyTag, String historyCategory, int mask, Object obj) {
        if ((mask & 2) != 0) {
            historyCategory = "lanbevio_search_history";
        }
        searchHistoryManager.addHistoryTag(historyTag, historyCategory);
    }

    /**
     * The default category here is the nearby history, unlike the word-history defaults.
     */
    public static HistoryTagStore getHistoryStore$default(SearchHistoryManager searchHistoryManager, String category, int mask, Object obj) {
        if ((mask & 1) != 0) {
            category = "nearby_search_history";
        }
        return searchHistoryManager.getHistoryStore(category);
    }

    public static WordHistoryStore getTagStore$default(SearchHistoryManager searchHistoryManager, String category, int mask, Object obj) {
        if ((mask & 1) != 0) {
            category = "lanbevio_search_history";
        }
        return searchHistoryManager.getTagStore(category);
    }

    public final HistoryTagStore getHistoryStore(String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        return loadJson(category, HistoryTagStore.class);
    }

    public final WordHistoryStore getTagStore(String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        return loadJson(category, WordHistoryStore.class);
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
