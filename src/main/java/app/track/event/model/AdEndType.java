/*
 * Because values are sent by name, renaming a constant changes what is uploaded for it.
 */
package app.track.event.model;

/**
 * How an ad, a page or an action ended. A tracking enum: the uploader sends its values by name.
 */
public enum AdEndType {
    action_to_multi_target,
    goto_by_click,
    goto_search_entry_by_clear_input,
    goto_search_entry_by_click_input,
    launch_app_with_url,
    page_end_by_click_ads,
    page_end_by_skip_ads,
    page_end_by_wait_end,
    request_by_automatic_background,
    target_exit_by_click_back,
    update_filter_by_click_blank_space,
    update_filter_by_click_filter,
    update_filter_by_slide_to_right,
    UNRECOGNIZED
}
