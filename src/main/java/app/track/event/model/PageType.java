/*
 * Page instances an event can carry, listed in ASCII order of identifier, which is why the
 * capitalised Native_landing_page comes first.
 */
package app.track.event.model;

/**
 * The page an event happens on (its page instance). A tracking enum: the uploader sends its values by name.
 */
public enum PageType {
    /**
     * The only constant with a capital first letter; name() keeps it, so anything matching page
     * names must use this exact case.
     */
    Native_landing_page,
    category_creator_rec_page,
    explore_feed,
    follow_feed,
    full_screen_ads_nonui,
    full_screen_ads_page,
    map_page,
    my_skin_page,
    nearby_feed,
    poi_head_picture_page,
    question_detail_page,
    question_list_page,
    search_entry,
    search_onebox_spvs_page,
    search_result,
    search_result_goods,
    search_result_image,
    search_result_notes,
    search_result_pois,
    search_result_recommend,
    search_result_spvs,
    search_result_users,
    skin_solution_page,
    spv_comment_extra_page,
    spv_goods_list,
    spv_image_page,
    spv_list_page,
    spv_page,
    store_search_entry,
    store_search_result_goods,
    tag_poi_page,
    tag_poi_project_page,
    UNRECOGNIZED
}
