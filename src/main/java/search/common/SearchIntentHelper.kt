/*
 * Reads search page launch parameters from Intent extras and turns some of them into derived
 * values. Missing string extras become empty strings, which later steps treat as absent.
 * getResultTabPosition picks a result tab by layering mode, target_search and is_good_search over
 * the stored position. buildWordFrom chooses a word source and converts it to SearchActionType,
 * and the source helpers lowercase the entry source, falling back to deep_link for empty input.
 * getSearchTypeName maps result types back to search_result names.
 */
package search.common

import android.content.Intent
import lanbevio.search.model.SearchActionType
import search.model.SearchPages
import search.page.SearchResultUtilsKt.searchWordFromString
import search.result.page.ResultType
import java.util.Locale

object SearchIntentHelper {

// 从搜索页 Intent 中解析参数，字符串缺省值统一为空串

/** 解析搜索关键词，缺省为空串 */
@JvmStatic
fun getKeyword(intent: Intent): String {
    return intent.getStringExtra("keyword") ?: ""
}

/** 解析 mode，缺省为空串 */
private fun getMode(intent: Intent): String {
    return intent.getStringExtra("mode") ?: ""
}

/** 解析 target_search，缺省为空串 */
private fun getTargetSearch(intent: Intent): String {
    return intent.getStringExtra("target_search") ?: ""
}

/** 解析 ads_bi，缺省为空串 */
@JvmStatic
fun getAdsBi(intent: Intent): String {
    return intent.getStringExtra("ads_bi") ?: ""
}

/** 解析 goods_bi，缺省为空串 */
@JvmStatic
fun getGoodsBi(intent: Intent): String {
    return intent.getStringExtra("goods_bi") ?: ""
}

/** 解析 note_id，缺省为空串 */
@JvmStatic
fun getNoteId(intent: Intent): String {
    return intent.getStringExtra("note_id") ?: ""
}

/** 解析 word_request_id，缺省为空串 */
@JvmStatic
fun getWordRequestId(intent: Intent): String {
    return intent.getStringExtra("word_request_id") ?: ""
}

/** 解析 api_extra，缺省为空串 */
@JvmStatic
fun getApiExtra(intent: Intent): String {
    return intent.getStringExtra("api_extra") ?: ""
}

/** 解析 filter，缺省为空串 */
@JvmStatic
fun getFilter(intent: Intent): String {
    return intent.getStringExtra("filter") ?: ""
}

/** 是否允许改写，缺省为 1 */
@JvmStatic
fun getAllowRewrite(intent: Intent): Int {
    return intent.getIntExtra("allow_rewrite", 1)
}

/** 结果页 Tab 初始位置 */
@JvmStatic
fun getResultTabPosition(intent: Intent): Int {
    // Later checks override earlier ones, so the precedence is is_good_search, then target_search,
    // then mode, then the resultTabPosition extra, which defaults to 0. For example, mode "a" with
    // target_search "b" gives the position for "b", and is_good_search "yes" gives
    // RESULT_GOODS_POS whatever the others say.
    var pos: Int = intent.getIntExtra("resultTabPosition", 0)
    val mode = getMode(intent)
    if (mode.isNotEmpty()) {
        pos = SearchPages.INSTANCE.getResultPosBySearchType(mode)
    }
    val targetSearch = getTargetSearch(intent)
    if (targetSearch.isNotEmpty()) {
        pos = SearchPages.INSTANCE.getResultPosBySearchType(targetSearch)
    }
    // Only the exact string "yes" counts; a missing extra is null and simply fails the comparison.
    val isGoodSearch = intent.getStringExtra("is_good_search")
    if ("yes" == isGoodSearch) {
        pos = SearchPages.RESULT_GOODS_POS
    }
    return pos
}

/**
 * 构建 [SearchActionType]。
 * mode 为 hot_query 或含 classification 时取 classification，其余非空白 mode 取 mode，否则取 word_from；
 * 若结果为空则默认 "deep_link"；最后 searchWordFromString 转 SearchActionType。
 */
@JvmStatic
fun buildWordFrom(intent: Intent): SearchActionType {
    val mode = getMode(intent)
    var wordFrom = intent.getStringExtra("word_from") ?: ""
    // "hot_query" and the modes containing "classification" become "classification"; any other
    // non-blank mode replaces word_from; a mode made only of spaces leaves word_from as given.
    when {
        mode.contains("classification") -> wordFrom = "classification"
        mode == "hot_query" -> wordFrom = "classification"
        mode.isNotBlank() -> wordFrom = mode
    }
    // Example: no mode and no word_from, or a mode of spaces with an empty word_from, both end
    // here as "deep_link".
    if (wordFrom.isEmpty()) {
        wordFrom = "deep_link"
    }
    return searchWordFromString(wordFrom)
}

/** 入口 source，空则默认 deep_link，其余统一转小写 */
@JvmStatic
fun getNormalizedSource(intent: Intent): String {
    val source = intent.getStringExtra("source") ?: ""
    return normalizeSource(source)
}

@JvmStatic
fun normalizeSource(str: String): String {
    // Example: "" gives "deep_link" and "Explore_Feed" gives "explore_feed"; each branch,
    // including else, returns lower, so the result is the whole input lowercased under the
    // device's default locale.
    if (str.isEmpty()) return "deep_link"
    val lower = str.lowercase(Locale.getDefault())
    return when {
        lower.contains("explore") -> lower
        lower.contains("follow") -> lower
        lower.contains("nearby") -> lower
        lower.contains("store") -> lower
        lower.contains("goods_detail") -> lower
        lower.contains("classification") -> lower
        lower.contains("search_result_notes") -> lower
        lower.contains("search_result_goods") -> lower
        lower.contains("search_result_users") -> lower
        lower.contains("image_tag") -> lower
        lower.contains("trend_feed") -> lower
        lower.contains("push") -> lower
        else -> lower
    }
}

/** 在 getNormalizedSource 的结果上再按 Locale.US 统一小写 */
@JvmStatic
fun getNormalizedSourceInvariant(intent: Intent): String {
    // getNormalizedSource never returns an empty string, so the deep_link check in
    // normalizeSourceInvariant does not apply on this path; the second pass only lowercases again
    // with Locale.US.
    return normalizeSourceInvariant(getNormalizedSource(intent))
}

@JvmStatic
fun normalizeSourceInvariant(source: String): String {
    if (source.isEmpty()) return "deep_link"
    // Locale.US keeps this lowercasing independent of the device language, unlike normalizeSource.
    val lower = source.lowercase(Locale.US)
    return when {
        lower.contains("explore") -> lower
        lower.contains("follow") -> lower
        lower.contains("nearby") -> lower
        lower.contains("store") -> lower
        lower.contains("goods_detail") -> lower
        lower.contains("classification") -> lower
        lower.contains("search_result_notes") -> lower
        lower.contains("search_result_goods") -> lower
        lower.contains("search_result_users") -> lower
        lower.contains("image_tag") -> lower
        lower.contains("trend_feed") -> lower
        lower.contains("push") -> lower
        else -> lower
    }
}

/** 将结果类型映射为 search_result_* 名称 */
@JvmStatic
fun getSearchTypeName(type: ResultType?): String? {
    return mapSearchTypeToName(type)
}

private fun mapSearchTypeToName(type: ResultType?): String? {
    // Null input and any ResultType not listed below both yield null, so callers must handle a
    // null name.
    if (type == null) return null
    return when (type) {
        ResultType.RESULT_NOTE -> "search_result_notes"
        ResultType.RESULT_USER -> "search_result_users"
        ResultType.RESULT_GOODS -> "search_result_goods"
        ResultType.RESULT_POI -> "search_result_pois"
        else -> null
    }
}
}
