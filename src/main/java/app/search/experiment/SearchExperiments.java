/*
 * Reads integer A/B test flags from AbTestProvider and turns them into feature switches, in most
 * cases by testing for a value above zero. enableResultTabOrder also writes the result tab
 * positions into SearchPages. It takes those positions from the tab order flag and the POI flag,
 * so it must run before code reads those positions. Each method reads its flag again on every
 * call; no value is cached.
 */
package app.search.experiment;

import app.abtest.AbTestProvider;
import search.model.SearchPages;

import kotlin.jvm.internal.Reflection;

/**
 * @Description 搜索实验
 */
public final class SearchExperiments {

    public static final SearchExperiments instance = new SearchExperiments();

    /**
     * 是否支持 内容结果页Tab顺序实验 【是否支持商品/用户Tab顺序交换】
     */
    public final boolean isTabOrderExpEnabled() {
        // Any positive value enables the feature; zero or a negative value disables it.
        return ((Number) AbTestProvider.getAbTest().getValue("Android_search_tab_order_exp", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() > 0;
    }

    /**
     * 是否支持笔记推荐理由
     */
    public final boolean isNoteRecommendInfoEnabled() {
        // Enabled for any positive value of the same flag that getNoteRecommendInfoValue returns
        // in raw form.
        return ((Number) AbTestProvider.getAbTest().fetchValue("Android_search_note_recommend_info_exp", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() > 0;
    }

    /**
     * 获取笔记推荐理由实验位
     */
    public final int getNoteRecommendInfoValue() {
        // Returns the raw integer, not a boolean, so callers can tell apart the positive values
        // that isNoteRecommendInfoEnabled treats alike.
        return ((Number) AbTestProvider.getAbTest().fetchValue("Android_search_note_recommend_info_exp", Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
    }

    /**
     * 笔记结果页反馈优化实验
     */
    public final boolean isFeedbackOptimized() {
        // Any positive value turns the feedback change on.
        return ((Number) AbTestProvider.getAbTest().getValue("Android_feedback_optimize", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() > 0;
    }

    /**
     * 设置结果页各Tab的位置，返回是否开启 POI Tab 实验
     */
    public final boolean enableResultTabOrder() {
        // 为新增 POI Tab顺序的实验
        boolean isPoiTabExp = ((Number) AbTestProvider.getAbTest().getValue("Android_search_result_poi_tab_exp", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 1;
        // The goods and user positions swap together. With the tab order flag on, goods is 2 and
        // user is 1. With it off, goods is 1 and user is 2.
        SearchPages searchPages2 = SearchPages.INSTANCE;
        int i2 = 2;
        searchPages2.setRESULT_GOODS_POS(isTabOrderExpEnabled() ? 2 : 1);
        SearchPages searchPages3 = SearchPages.INSTANCE;
        // This reads the tab order flag a second time, separately from the read on the previous
        // line.
        if (!isTabOrderExpEnabled()) {
            i2 = 2;
        } else {
            i2 = 1;
        }
        searchPages3.setRESULT_USER_POS(i2);
        SearchPages searchPages4 = SearchPages.INSTANCE;
        // POI goes to position 3 only when the POI flag is exactly 1; otherwise it is set to -1.
        searchPages4.setRESULT_POI_POS(isPoiTabExp ? 3 : -1);
        return isPoiTabExp;
    }

    /**
     * 是否开启 FPS 的 APM 监测
     */
    public final boolean isFpsApmTrackerEnabled() {
        // Only a value of exactly 1 enables FPS tracking; values such as 2 leave it off.
        return ((Number) AbTestProvider.getAbTest().getValue("Android_lanbevio_fps_apmtracker", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 1;
    }

    /**
     * 搜索栏是否不折叠
     */
    public final boolean isToolbarNotCollapsed() {
        // Any positive value keeps the search toolbar from collapsing.
        return ((Number) AbTestProvider.getAbTest().fetchValue("android_search_toolbar_not_collapsed", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() > 0;
    }

    /**
     * 笔记结果页召回词实验
     */
    public final boolean isNotesRecallReasonEnabled() {
        // Any positive value turns on the recall reason feature for note results.
        return ((Number) AbTestProvider.getAbTest().getValue("search_notes_recall_reason_Andr", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() > 0;
    }
}
