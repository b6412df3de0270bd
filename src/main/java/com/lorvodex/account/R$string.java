/*
 * Integer IDs for the string resources that this module uses, in the form of an Android R class,
 * one public static final int per string name and 191 in all. The names are listed in ASCII order,
 * with uppercase letters before underscore and underscore before lowercase letters. The values
 * rise with that order but skip numbers between groups, so code must use each constant by name and
 * never compute one ID from another.
 */
package com.lorvodex.account;

/**
 * Every member is a compile-time constant int, so javac copies the values into each class that
 * reads them. If a value changes here, callers keep the old value until they are recompiled.
 */
public final class R$string {
    /**
     * Twelve XhsTheme entries open the list. The three camel-case names sort before the underscore
     * ones because uppercase letters come before '_' in ASCII, and the IDs run consecutively from
     * 2131820544 to 2131820555.
     */
    public static final int XhsThemeFollow = 2131820544;
    public static final int XhsThemeFollowed = 2131820545;
    public static final int XhsThemePrivateMessage = 2131820546;
    public static final int XhsTheme_back = 2131820547;
    public static final int XhsTheme_not_found_tips = 2131820548;
    public static final int XhsTheme_refresh = 2131820549;
    public static final int XhsTheme_server_eror = 2131820550;
    public static final int XhsTheme_theme_dialog_btn_cancel = 2131820551;
    public static final int XhsTheme_theme_dialog_btn_ok = 2131820552;
    public static final int XhsTheme_theme_dialog_desc = 2131820553;
    public static final int XhsTheme_theme_dialog_title = 2131820554;
    public static final int XhsTheme_theme_guide_toast = 2131820555;
    /**
     * The abc_ block starts at 2131820557, two above the last XhsTheme value, so no constant here
     * uses 2131820556. From here to abc_toolbar_collapse_description the IDs step by one, ending
     * at 2131820583.
     */
    public static final int abc_action_bar_home_description = 2131820557;
    public static final int abc_action_bar_up_description = 2131820558;
    public static final int abc_action_menu_overflow_description = 2131820559;
    public static final int abc_action_mode_done = 2131820560;
    public static final int abc_activity_chooser_view_see_all = 2131820561;
    public static final int abc_activitychooserview_choose_application = 2131820562;
    public static final int abc_capital_off = 2131820563;
    public static final int abc_capital_on = 2131820564;
    public static final int abc_menu_alt_shortcut_label = 2131820565;
    public static final int abc_menu_ctrl_shortcut_label = 2131820566;
    public static final int abc_menu_delete_shortcut_label = 2131820567;
    public static final int abc_menu_enter_shortcut_label = 2131820568;
    public static final int abc_menu_function_shortcut_label = 2131820569;
    public static final int abc_menu_meta_shortcut_label = 2131820570;
    public static final int abc_menu_shift_shortcut_label = 2131820571;
    public static final int abc_menu_space_shortcut_label = 2131820572;
    public static final int abc_menu_sym_shortcut_label = 2131820573;
    public static final int abc_prepend_shortcut_label = 2131820574;
    public static final int abc_search_hint = 2131820575;
    public static final int abc_searchview_description_clear = 2131820576;
    public static final int abc_searchview_description_query = 2131820577;
    public static final int abc_searchview_description_search = 2131820578;
    public static final int abc_searchview_description_submit = 2131820579;
    public static final int abc_searchview_description_voice = 2131820580;
    public static final int abc_shareactionprovider_share_with = 2131820581;
    public static final int abc_shareactionprovider_share_with_application = 2131820582;
    public static final int abc_toolbar_collapse_description = 2131820583;
    /**
     * After a jump from 2131820583, the six account_ IDs run consecutively from 2131820589 to
     * 2131820594.
     */
    public static final int account_bind_confrim = 2131820589;
    public static final int account_bind_phone_dialog_go_binding = 2131820590;
    public static final int account_bind_phone_dialog_title2 = 2131820591;
    public static final int account_bind_phone_explanation = 2131820592;
    public static final int account_replace_phone_alert_message_template = 2131820593;
    public static final int account_replace_phone_alert_title = 2131820594;
    /**
     * app_name is 2131821762, which is 1168 above account_replace_phone_alert_title, so the gaps
     * can be large. appbar_scrolling_view_behavior comes next at 2131821765, because '_' sorts
     * before 'b'.
     */
    public static final int app_name = 2131821762;
    public static final int appbar_scrolling_view_behavior = 2131821765;
    public static final int bottom_sheet_behavior = 2131821858;
    /**
     * The three character_counter_ IDs are consecutive, from 2131822594 to 2131822596, and
     * chip_text then skips to 2131822599.
     */
    public static final int character_counter_content_description = 2131822594;
    public static final int character_counter_overflowed_content_description = 2131822595;
    public static final int character_counter_pattern = 2131822596;
    public static final int chip_text = 2131822599;
    public static final int clear_text_end_icon_content_description = 2131822601;
    /**
     * The eight entities_ IDs run without a gap from 2131822763 to 2131822770. They are ordered by
     * name, so entities_mine falls between lib_name and navigation_drawer_close.
     */
    public static final int entities_action_settings = 2131822763;
    public static final int entities_each_follow = 2131822764;
    public static final int entities_follow_it = 2131822765;
    public static final int entities_has_follow = 2131822766;
    public static final int entities_lib_name = 2131822767;
    public static final int entities_mine = 2131822768;
    public static final int entities_navigation_drawer_close = 2131822769;
    public static final int entities_navigation_drawer_open = 2131822770;
    /**
     * These four IDs are 2131822773, 2131822778, 2131822779 and 2131822780, so only the last three
     * are consecutive.
     */
    public static final int error_icon_content_description = 2131822773;
    public static final int exposed_dropdown_menu_content_description = 2131822778;
    public static final int fab_transformation_scrim_behavior = 2131822779;
    public static final int fab_transformation_sheet_behavior = 2131822780;
    public static final int hide_bottom_view_on_scroll_behavior = 2131822976;
    public static final int icon_content_description = 2131823004;
    /**
     * Thirty-four mtrl_ IDs run consecutively from 2131824229 to 2131824262. The first three come
     * before the thirty-one mtrl_picker_ entries because 'b', 'c' and 'e' sort before 'p'.
     */
    public static final int mtrl_badge_numberless_content_description = 2131824229;
    public static final int mtrl_chip_close_icon_content_description = 2131824230;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131824231;
    public static final int mtrl_picker_a11y_next_month = 2131824232;
    public static final int mtrl_picker_a11y_prev_month = 2131824233;
    public static final int mtrl_picker_announce_current_selection = 2131824234;
    public static final int mtrl_picker_cancel = 2131824235;
    public static final int mtrl_picker_confirm = 2131824236;
    public static final int mtrl_picker_date_header_selected = 2131824237;
    public static final int mtrl_picker_date_header_title = 2131824238;
    public static final int mtrl_picker_date_header_unselected = 2131824239;
    public static final int mtrl_picker_day_of_week_column_header = 2131824240;
    public static final int mtrl_picker_invalid_format = 2131824241;
    public static final int mtrl_picker_invalid_format_example = 2131824242;
    public static final int mtrl_picker_invalid_format_use = 2131824243;
    public static final int mtrl_picker_invalid_range = 2131824244;
    public static final int mtrl_picker_navigate_to_year_description = 2131824245;
    public static final int mtrl_picker_out_of_range = 2131824246;
    public static final int mtrl_picker_range_header_only_end_selected = 2131824247;
    public static final int mtrl_picker_range_header_only_start_selected = 2131824248;
    public static final int mtrl_picker_range_header_selected = 2131824249;
    public static final int mtrl_picker_range_header_title = 2131824250;
    public static final int mtrl_picker_range_header_unselected = 2131824251;
    public static final int mtrl_picker_save = 2131824252;
    public static final int mtrl_picker_text_input_date_hint = 2131824253;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131824254;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131824255;
    public static final int mtrl_picker_text_input_day_abbr = 2131824256;
    public static final int mtrl_picker_text_input_month_abbr = 2131824257;
    public static final int mtrl_picker_text_input_year_abbr = 2131824258;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131824259;
    public static final int mtrl_picker_toggle_to_day_selection = 2131824260;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131824261;
    public static final int mtrl_picker_toggle_to_year_selection = 2131824262;
    /**
     * This ID, 2131824305, and the four path_ IDs after it run consecutively to 2131824309. 'pas'
     * sorts before 'pat', which puts password first.
     */
    public static final int password_toggle_content_description = 2131824305;
    public static final int path_password_eye = 2131824306;
    public static final int path_password_eye_mask_strike_through = 2131824307;
    public static final int path_password_eye_mask_visible = 2131824308;
    public static final int path_password_strike_through = 2131824309;
    /**
     * The thirteen ru_ IDs run without gaps from 2131824476 to 2131824488.
     * ru_storage_permission_dialog_desc1 follows ru_storage_permission_dialog_desc because a
     * longer name with the same start sorts after the shorter one.
     */
    public static final int ru_app_name = 2131824476;
    public static final int ru_choose_other_map = 2131824477;
    public static final int ru_download_net_connect_error_tip = 2131824478;
    public static final int ru_permission_cancel = 2131824479;
    public static final int ru_permission_module_tips = 2131824480;
    public static final int ru_permission_ok = 2131824481;
    public static final int ru_permission_title_tip = 2131824482;
    public static final int ru_storage_permission_dialog_desc = 2131824483;
    public static final int ru_storage_permission_dialog_desc1 = 2131824484;
    public static final int ru_storage_permission_dialog_title = 2131824485;
    public static final int ru_unsupport_map = 2131824486;
    public static final int ru_update_support_maps = 2131824487;
    public static final int ru_volume_checker_mute_tip = 2131824488;
    /**
     * search_menu_title stands alone at 2131824531, between the ru_ run that ends at 2131824488
     * and the skynet_ run that starts at 2131824669.
     */
    public static final int search_menu_title = 2131824531;
    /**
     * The fifteen skynet_ IDs take 2131824669 to 2131824683 in one unbroken run.
     */
    public static final int skynet_action_settings = 2131824669;
    public static final int skynet_app_name = 2131824670;
    public static final int skynet_connection_ex = 2131824671;
    public static final int skynet_error_300_399 = 2131824672;
    public static final int skynet_error_400_499 = 2131824673;
    public static final int skynet_error_500_599 = 2131824674;
    /**
     * This ID falls between skynet_error_500_599 and skynet_error_code_other because names are
     * compared character by character, not by the number in them. '0' before '3' decides the first
     * pair, and digits before letters decide the second.
     */
    public static final int skynet_error_503 = 2131824675;
    public static final int skynet_error_code_other = 2131824676;
    public static final int skynet_host_ex = 2131824677;
    public static final int skynet_lib_name = 2131824678;
    public static final int skynet_navigation_drawer_close = 2131824679;
    public static final int skynet_navigation_drawer_open = 2131824680;
    public static final int skynet_net_other_ex = 2131824681;
    public static final int skynet_server_no_msg = 2131824682;
    public static final int skynet_socket_time_out = 2131824683;
    /**
     * These two are adjacent at 2131824755 and 2131824756, because 'sta' sorts before 'sto'.
     */
    public static final int status_bar_notification_info_overflow = 2131824755;
    public static final int storage_app_name = 2131824756;
    /**
     * The widgets_ group is the largest one here, with 52 IDs running from 2131825050 to
     * 2131825101 without a gap.
     */
    public static final int widgets_action_settings = 2131825050;
    public static final int widgets_app_name = 2131825051;
    public static final int widgets_btn_text_speak = 2131825052;
    public static final int widgets_btn_text_speak_over = 2131825053;
    public static final int widgets_comment_like_success = 2131825054;
    public static final int widgets_comment_title = 2131825055;
    public static final int widgets_comment_title_like = 2131825056;
    public static final int widgets_comment_unlike = 2131825057;
    public static final int widgets_comment_unlike_success = 2131825058;
    public static final int widgets_common_btn_copy = 2131825059;
    public static final int widgets_common_btn_del = 2131825060;
    public static final int widgets_common_btn_look = 2131825061;
    public static final int widgets_common_btn_rep = 2131825062;
    public static final int widgets_common_btn_report = 2131825063;
    public static final int widgets_common_copy = 2131825064;
    public static final int widgets_confirm = 2131825065;
    public static final int widgets_confirm_exit = 2131825066;
    public static final int widgets_continue_edit = 2131825067;
    public static final int widgets_crop_cancel = 2131825068;
    public static final int widgets_crop_done = 2131825069;
    public static final int widgets_crop_pick_error = 2131825070;
    public static final int widgets_crop_saving = 2131825071;
    public static final int widgets_crop_wait = 2131825072;
    public static final int widgets_dialog_btn_cancel = 2131825073;
    public static final int widgets_dialog_btn_exit = 2131825074;
    public static final int widgets_dialog_btn_ok = 2131825075;
    public static final int widgets_edit_cover = 2131825076;
    public static final int widgets_edit_pic = 2131825077;
    public static final int widgets_edit_previous = 2131825078;
    public static final int widgets_fouce_guide_text = 2131825079;
    public static final int widgets_fouce_now = 2131825080;
    public static final int widgets_from_draft = 2131825081;
    public static final int widgets_homefragent_title_discovery = 2131825082;
    public static final int widgets_homefragent_title_follow = 2131825083;
    public static final int widgets_is_confirm_exit = 2131825084;
    public static final int widgets_lib_name = 2131825085;
    public static final int widgets_load_more = 2131825086;
    public static final int widgets_navigation_drawer_close = 2131825087;
    public static final int widgets_navigation_drawer_open = 2131825088;
    public static final int widgets_net_connect_error_tip = 2131825089;
    public static final int widgets_no_like_it = 2131825090;
    public static final int widgets_note_comment_title = 2131825091;
    public static final int widgets_note_favorite_tips = 2131825092;
    public static final int widgets_one_float_event = 2131825093;
    public static final int widgets_post_note = 2131825094;
    public static final int widgets_remove_pic = 2131825095;
    public static final int widgets_replace_cover = 2131825096;
    public static final int widgets_reporttoxhs = 2131825097;
    public static final int widgets_save_to_draft = 2131825098;
    public static final int widgets_text_tip = 2131825099;
    public static final int widgets_text_tip_long = 2131825100;
    public static final int widgets_tip_is_end = 2131825101;
    /**
     * The list ends with two xy_utils IDs, 2131825138 and 2131825139. xy_utils__choose_one comes
     * first because its second underscore sorts before 'a'.
     */
    public static final int xy_utils__choose_one = 2131825138;
    public static final int xy_utils_app_name = 2131825139;
}
