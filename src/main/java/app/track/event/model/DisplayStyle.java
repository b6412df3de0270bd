/*
 * Where or in what form the target of an event appeared, such as in search results, goods cards,
 * questions or the user page. Constants are lower case apart from UNRECOGNIZED, and each is
 * uploaded under its exact name, so renaming one changes the tracked value.
 */
package app.track.event.model;

/**
 * How the target of an event was shown. A tracking enum: the uploader sends its values by name.
 */
public enum DisplayStyle {
    all_notes,
    banner_in_search_result,
    blank_space,
    goods_chosen_variant_popup,
    goods_knowledge,
    goods_related_goods,
    middle_entrance,
    popularity_list,
    question_source,
    search_image_by_switch_anchor,
    search_onebox,
    search_result,
    search_result_recommend,
    search_result_vendor_card,
    search_word_display_after_discovery_return,
    /**
     * The search_word_display_style values say where a search word was shown, such as the history,
     * trending or auto complete lists.
     */
    search_word_display_style_auto_complete,
    search_word_display_style_category,
    search_word_display_style_confirm,
    search_word_display_style_default,
    search_word_display_style_history,
    search_word_display_style_in_search_result_filter_bar,
    search_word_display_style_in_search_result_filter_word,
    search_word_display_style_recommend_query,
    search_word_display_style_recommend_query_for_less_result,
    search_word_display_style_trending,
    search_word_rewrite_in_search_result,
    tag_in_search_result_head,
    target_in_coupon_desc,
    target_in_goods_card,
    target_in_search_result_brand_zone,
    target_in_search_result_brand_zone_tags,
    user_in_question_answer,
    user_in_question_asker,
    user_in_search_result,
    user_in_user_page_rec,
    UNRECOGNIZED
}
