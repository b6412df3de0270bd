package com.lorvodex.ads;

public final class R {

    public static final class id {

        public static final int BOTTOM_END = 0x7f090003;

        public static final int BOTTOM_START = 0x7f090004;

        public static final int TOP_END = 0x7f09001c;

        public static final int TOP_START = 0x7f09001d;

        public static final int accessibility_action_clickable_span = 0x7f09001f;

        public static final int accessibility_custom_action_0 = 0x7f090020;

        public static final int accessibility_custom_action_1 = 0x7f090021;

        public static final int accessibility_custom_action_10 = 0x7f090022;

        public static final int accessibility_custom_action_11 = 0x7f090023;

        public static final int accessibility_custom_action_12 = 0x7f090024;

        public static final int accessibility_custom_action_13 = 0x7f090025;

        public static final int accessibility_custom_action_14 = 0x7f090026;

        public static final int accessibility_custom_action_15 = 0x7f090027;

        public static final int accessibility_custom_action_16 = 0x7f090028;

        public static final int accessibility_custom_action_17 = 0x7f090029;

        public static final int accessibility_custom_action_18 = 0x7f09002a;

        public static final int accessibility_custom_action_19 = 0x7f09002b;

        public static final int accessibility_custom_action_2 = 0x7f09002c;

        public static final int accessibility_custom_action_20 = 0x7f09002d;

        public static final int accessibility_custom_action_21 = 0x7f09002e;

        public static final int accessibility_custom_action_22 = 0x7f09002f;

        public static final int accessibility_custom_action_23 = 0x7f090030;

        public static final int accessibility_custom_action_24 = 0x7f090031;

        public static final int accessibility_custom_action_25 = 0x7f090032;

        public static final int accessibility_custom_action_26 = 0x7f090033;

        public static final int accessibility_custom_action_27 = 0x7f090034;

        public static final int accessibility_custom_action_28 = 0x7f090035;

        public static final int accessibility_custom_action_29 = 0x7f090036;

        public static final int accessibility_custom_action_3 = 0x7f090037;

        public static final int accessibility_custom_action_30 = 0x7f090038;

        public static final int accessibility_custom_action_31 = 0x7f090039;

        public static final int accessibility_custom_action_4 = 0x7f09003a;

        public static final int accessibility_custom_action_5 = 0x7f09003b;

        public static final int accessibility_custom_action_6 = 0x7f09003c;

        public static final int accessibility_custom_action_7 = 0x7f09003d;

        public static final int accessibility_custom_action_8 = 0x7f09003e;

        public static final int accessibility_custom_action_9 = 0x7f09003f;

        public static final int action0 = 0x7f090047;

        public static final int action_bar = 0x7f09004c;

        public static final int action_bar_activity_content = 0x7f09004d;

        public static final int action_bar_container = 0x7f09004e;

        public static final int action_bar_root = 0x7f09004f;

        public static final int action_bar_spinner = 0x7f090050;

        public static final int action_bar_subtitle = 0x7f090051;

        public static final int action_bar_title = 0x7f090052;

        public static final int action_container = 0x7f090054;

        public static final int action_context_bar = 0x7f090055;

        public static final int action_divider = 0x7f090056;

        public static final int action_image = 0x7f090057;

        public static final int action_menu_divider = 0x7f090058;

        public static final int action_menu_presenter = 0x7f090059;

        public static final int action_mode_bar = 0x7f09005a;

        public static final int action_mode_bar_stub = 0x7f09005b;

        public static final int action_mode_close_button = 0x7f09005c;

        public static final int action_text = 0x7f09005d;

        public static final int actions = 0x7f09005f;

        public static final int activity_chooser_view_content = 0x7f090063;

        public static final int adBannerTextView = 0x7f090064;

        public static final int adDebugBack = 0x7f090065;

        public static final int ad_button = 0x7f090067;

        public static final int ad_slogan = 0x7f090069;

        public static final int add = 0x7f090072;

        public static final int adsCoverImage = 0x7f09009c;

        public static final int adsDescText = 0x7f09009d;

        public static final int adsGoodsOriginPrice = 0x7f09009e;

        public static final int adsGoodsTag = 0x7f09009f;

        public static final int adsIconImage = 0x7f0900a0;

        public static final int adsIconText = 0x7f0900a2;

        public static final int adsList = 0x7f0900a5;

        public static final int adsLogoImage = 0x7f0900a6;

        public static final int adsLogoText = 0x7f0900a7;

        public static final int adsMaskView = 0x7f0900a8;

        public static final int adsName = 0x7f0900a9;

        public static final int adsPreferentialPrice = 0x7f0900aa;

        public static final int adsTitleText = 0x7f0900ab;

        public static final int adsUserAction = 0x7f0900ac;

        public static final int adsUserAvatar = 0x7f0900ad;

        public static final int adsUserName = 0x7f0900ae;

        public static final int adsVendorBrand = 0x7f0900af;

        public static final int adsVendorName = 0x7f0900b0;

        public static final int adsVideoView = 0x7f0900b1;

        public static final int ads_bottom_bar = 0x7f0900b2;

        public static final int ads_button_container = 0x7f0900b3;

        public static final int ads_container = 0x7f0900b4;

        public static final int albumIllegalVideoTipBtn = 0x7f0900ea;

        public static final int albumIllegalVideoTipMsg = 0x7f0900eb;

        public static final int albumListView = 0x7f0900ec;

        public static final int albumNum = 0x7f0900ef;

        public static final int albumRecycleView = 0x7f0900f1;

        public static final int albumTitle = 0x7f0900f5;

        public static final int albumVideoPreviewPlay = 0x7f0900f6;

        public static final int albumVideoView = 0x7f0900f7;

        public static final int alertTitle = 0x7f090127;

        public static final int aliPayBtn = 0x7f09012c;

        public static final int all = 0x7f090142;

        public static final int always = 0x7f090159;

        public static final int anchorView = 0x7f09015e;

        public static final int animationCoverView = 0x7f090164;

        public static final int arrow = 0x7f090180;

        public static final int arrowImage = 0x7f090184;

        public static final int async = 0x7f09018a;

        public static final int audioProgressBar = 0x7f0901a4;

        public static final int audioVoiceView = 0x7f0901a8;

        public static final int auto = 0x7f0901b8;

        public static final int automatic = 0x7f0901bc;

        public static final int avatar = 0x7f0901be;

        public static final int avatarView = 0x7f0901c9;

        public static final int avatar_layout = 0x7f0901cb;

        public static final int backBtn = 0x7f0901d4;

        public static final int backView = 0x7f0901dd;

        public static final int back_btn_v2 = 0x7f0901df;

        public static final int banner_icon = 0x7f0901fd;

        public static final int banner_text = 0x7f090200;

        public static final int base_info_recycler_view = 0x7f090207;

        public static final int bgFrameLayout = 0x7f090225;

        public static final int bgImg = 0x7f09022b;

        public static final int big_img = 0x7f090238;

        public static final int bill_success_ic = 0x7f09023b;

        public static final int blank_area = 0x7f090242;

        public static final int blockDesc = 0x7f090243;

        public static final int blockTips = 0x7f090245;

        public static final int blocking = 0x7f090247;

        public static final int bottom = 0x7f090250;

        public static final int bottomAre = 0x7f090252;

        public static final int bottomArea = 0x7f090253;

        public static final int bottomView = 0x7f090271;

        public static final int bottom_line = 0x7f090279;

        public static final int btn_add_fouce = 0x7f0902bd;

        public static final int btn_cancel = 0x7f0902c0;

        public static final int btn_delete = 0x7f0902c4;

        public static final int button = 0x7f0902df;

        public static final int buttonGroupLinearLayout = 0x7f0902e0;

        public static final int buttonPanel = 0x7f0902e1;

        public static final int button_container = 0x7f0902e3;

        public static final int cancel = 0x7f0902fe;

        public static final int cancelBtn = 0x7f090301;

        public static final int cancelButton = 0x7f090302;

        public static final int cancelSelect = 0x7f09030a;

        public static final int cancel_action = 0x7f090311;

        public static final int cancel_button = 0x7f090313;

        public static final int card_view = 0x7f090395;

        public static final int center = 0x7f0903a0;

        public static final int centerAnchor = 0x7f0903a1;

        public static final int centerCrop = 0x7f0903a4;

        public static final int centerInside = 0x7f0903a6;

        public static final int changing = 0x7f0903b7;

        public static final int checkbox = 0x7f0903e8;

        public static final int checked = 0x7f0903ea;

        public static final int chip = 0x7f0903f0;

        public static final int chip_group = 0x7f0903f1;

        public static final int chronometer = 0x7f0903fa;

        public static final int clear_text = 0x7f090408;

        public static final int clipArea = 0x7f090410;

        public static final int clockinDesc = 0x7f090415;

        public static final int clockinName = 0x7f090416;

        public static final int close = 0x7f090419;

        public static final int closeIV = 0x7f09041d;

        public static final int closeView = 0x7f09042b;

        public static final int cntDescTv = 0x7f090433;

        public static final int cntDivider = 0x7f090434;

        public static final int cntTv = 0x7f090435;

        public static final int confirmBtn = 0x7f0904bb;

        public static final int confirmSend = 0x7f0904bf;

        public static final int confirm_button = 0x7f0904c3;

        public static final int container = 0x7f0904c7;

        public static final int content = 0x7f0904ce;

        public static final int contentPanel = 0x7f0904d8;

        public static final int content_container = 0x7f0904df;

        public static final int content_stub = 0x7f0904e4;

        public static final int coordinator = 0x7f0904ed;

        public static final int cover = 0x7f090515;

        public static final int coverArea = 0x7f090516;

        public static final int coverImage = 0x7f090518;

        public static final int cropImage = 0x7f090539;

        public static final int crop_image = 0x7f09053f;

        public static final int custom = 0x7f090559;

        public static final int customPanel = 0x7f09055a;

        public static final int cut = 0x7f09055b;

        public static final int cycle = 0x7f090560;

        public static final int dark = 0x7f090569;

        public static final int date_picker_actions = 0x7f090570;

        public static final int debugBtn = 0x7f090573;

        public static final int debugLayout = 0x7f090574;

        public static final int debugText = 0x7f090575;

        public static final int decor_content_parent = 0x7f090579;

        public static final int default_activity_button = 0x7f09057d;

        public static final int desc = 0x7f090588;

        public static final int design_bottom_sheet = 0x7f090599;

        public static final int design_menu_item_action_area = 0x7f09059a;

        public static final int design_menu_item_action_area_stub = 0x7f09059b;

        public static final int design_menu_item_text = 0x7f09059c;

        public static final int design_navigation_view = 0x7f09059d;

        public static final int detail_arrow = 0x7f0905a0;

        public static final int detail_text = 0x7f0905a1;

        public static final int dialog_button = 0x7f0905b5;

        public static final int divider = 0x7f0905d6;

        public static final int dividerView = 0x7f0905de;

        public static final int done_cancel_bar = 0x7f0905ed;

        public static final int downloadImage = 0x7f0905f4;

        public static final int downloadRes = 0x7f0905f7;

        public static final int dragPreviewImage = 0x7f090602;

        public static final int dropdown_menu = 0x7f090626;

        public static final int edit_query = 0x7f09067b;

        public static final int edith_recycler_view = 0x7f09067d;

        public static final int emoji_delete = 0x7f09068b;

        public static final int emoji_popwindow = 0x7f09068c;

        public static final int emotion_image = 0x7f09068d;

        public static final int emotion_text = 0x7f09068e;

        public static final int emotion_title = 0x7f09068f;

        public static final int emptyDesc = 0x7f090692;

        public static final int end = 0x7f0906b5;

        public static final int endTime = 0x7f0906b9;

        public static final int end_padder = 0x7f0906bb;

        public static final int errorLayout = 0x7f0906cc;

        public static final int error_page_v2 = 0x7f0906ce;

        public static final int expand_activities_button = 0x7f0906e5;

        public static final int expandableBody = 0x7f0906e6;

        public static final int expandableHeader = 0x7f0906e7;

        public static final int expanded_menu = 0x7f0906ea;

        public static final int fade = 0x7f090700;

        public static final int fansNum = 0x7f090711;

        public static final int feedBackContentLayout = 0x7f090722;

        public static final int feedBackRecyclerView = 0x7f090723;

        public static final int fill = 0x7f090728;

        public static final int filled = 0x7f09072b;

        public static final int filter_chip = 0x7f09075f;

        public static final int finishAnimView = 0x7f090763;

        public static final int fitBottomStart = 0x7f09076d;

        public static final int fitCenter = 0x7f09076e;

        public static final int fitEnd = 0x7f09076f;

        public static final int fitStart = 0x7f090770;

        public static final int fitXY = 0x7f090772;

        public static final int fixed = 0x7f090773;

        public static final int fl_emoji_root = 0x7f090779;

        public static final int focusCrop = 0x7f09078d;

        public static final int follow = 0x7f090790;

        public static final int follow01 = 0x7f090791;

        public static final int follow02 = 0x7f090792;

        public static final int follow03 = 0x7f090793;

        public static final int follow04 = 0x7f090794;

        public static final int follow05 = 0x7f090795;

        public static final int follow06 = 0x7f090796;

        public static final int follow07 = 0x7f090797;

        public static final int followBtn = 0x7f09079a;

        public static final int followBtnAreaView = 0x7f09079b;

        public static final int followed = 0x7f0907be;

        public static final int followed01 = 0x7f0907bf;

        public static final int followed02 = 0x7f0907c0;

        public static final int followed03 = 0x7f0907c1;

        public static final int followed04 = 0x7f0907c2;

        public static final int followed05 = 0x7f0907c3;

        public static final int followed06 = 0x7f0907c4;

        public static final int followed07 = 0x7f0907c5;

        public static final int forever = 0x7f0907c7;

        public static final int fragment_stub = 0x7f0907cb;

        public static final int ghost_view = 0x7f0907e5;

        public static final int ghost_view_holder = 0x7f0907e6;

        public static final int goldenStrokeView = 0x7f090811;

        public static final int gone = 0x7f090812;

        public static final int gotoFullView = 0x7f09084f;

        public static final int gradientLayout = 0x7f090852;

        public static final int grey = 0x7f090854;

        public static final int greyPersonal = 0x7f090855;

        public static final int group_divider = 0x7f090871;

        public static final int guide_tips = 0x7f090881;

        public static final int hardware = 0x7f09088d;

        public static final int hasRes = 0x7f090890;

        public static final int header = 0x7f090895;

        public static final int hollowGrey = 0x7f090900;

        public static final int hollowGreyPersonal = 0x7f090901;

        public static final int hollowRed = 0x7f090902;

        public static final int hollowWhite = 0x7f090903;

        public static final int home = 0x7f090904;

        public static final int horizontal = 0x7f09090d;

        public static final int ic_header = 0x7f09092a;

        public static final int icon = 0x7f09092e;

        public static final int iconImage = 0x7f090931;

        public static final int icon_group = 0x7f090934;

        public static final int id_tv_loadingmsg = 0x7f09093f;

        public static final int image = 0x7f09094e;

        public static final int imageView1 = 0x7f090990;

        public static final int imageView2 = 0x7f090991;

        public static final int imageView3 = 0x7f090992;

        public static final int imageView4 = 0x7f090993;

        public static final int imageViewPager = 0x7f090995;

        public static final int image_1 = 0x7f090997;

        public static final int imagesRecycleView = 0x7f09099f;

        public static final int imgSearch = 0x7f0909a4;

        public static final int info = 0x7f0909c5;

        public static final int interaction = 0x7f0909e6;

        public static final int invisible = 0x7f0909f2;

        public static final int italic = 0x7f090a02;

        public static final int itemTv = 0x7f090a19;

        public static final int item_touch_helper_previous_elevation = 0x7f090a1f;

        public static final int ivCircleShareIcon = 0x7f090a24;

        public static final int ivTagIcon = 0x7f090a34;

        public static final int ivTagImage = 0x7f090a35;

        public static final int ivTagLayout = 0x7f090a36;

        public static final int iv_bg = 0x7f090a42;

        public static final int iv_display_label = 0x7f090a52;

        public static final int iv_icon = 0x7f090a61;

        public static final int iv_image = 0x7f090a62;

        public static final int iv_ischoose = 0x7f090a63;

        public static final int iv_left = 0x7f090a65;

        public static final int iv_like_num = 0x7f090a66;

        public static final int iv_recommend_type = 0x7f090a7a;

        public static final int iv_right = 0x7f090a7d;

        public static final int iv_spit = 0x7f090a84;

        public static final int iv_type = 0x7f090a8c;

        public static final int labeled = 0x7f090aac;

        public static final int large = 0x7f090ab0;

        public static final int largeLabel = 0x7f090ab1;

        public static final int layout_like_num = 0x7f090af4;

        public static final int layout_title = 0x7f090b0b;

        public static final int layout_wrapper = 0x7f090b0f;

        public static final int left = 0x7f090b17;

        public static final int light = 0x7f090b39;

        public static final int likeAndCollectionNum = 0x7f090b3e;

        public static final int likeText = 0x7f090b46;

        public static final int line1 = 0x7f090b50;

        public static final int line3 = 0x7f090b51;

        public static final int listMode = 0x7f090b6e;

        public static final int listRV = 0x7f090b6f;

        public static final int list_item = 0x7f090b72;

        public static final int listview = 0x7f090b73;

        public static final int live_circle = 0x7f090ba9;

        public static final int live_icon = 0x7f090bad;

        public static final int live_light = 0x7f090bae;

        public static final int live_watching_count = 0x7f090bb2;

        public static final int ll_left = 0x7f090bc2;

        public static final int ll_right = 0x7f090bc9;

        public static final int ll_tipview = 0x7f090bce;

        public static final int ll_tipview_root = 0x7f090bcf;

        public static final int ll_user_layout = 0x7f090bd2;

        public static final int lottie_layer_name = 0x7f090c4a;

        public static final int lv_phone = 0x7f090c51;

        public static final int ly_bottom = 0x7f090c52;

        public static final int ly_content = 0x7f090c53;

        public static final int ly_parent = 0x7f090c54;

        public static final int ly_text = 0x7f090c55;

        public static final int mContentDetailError = 0x7f090c8e;

        public static final int mContentSplit = 0x7f090c90;

        public static final int mContentTextView = 0x7f090c91;

        public static final int mDescTextView = 0x7f090c9b;

        public static final int mDynamicView = 0x7f090ca5;

        public static final int mEmptyDesc = 0x7f090ca9;

        public static final int mEmptyImage = 0x7f090caa;

        public static final int mFootViewContainer = 0x7f090cb6;

        public static final int mGlobalLoadingAnimationView = 0x7f090cba;

        public static final int mGlobalLoadingListenBackKeyPressEditText = 0x7f090cbb;

        public static final int mGoodsPageInfoRankLogoIv = 0x7f090cea;

        public static final int mGoodsPageInfoRankTitleTv = 0x7f090ceb;

        public static final int mIVFresh = 0x7f090cff;

        public static final int mIVLog = 0x7f090d00;

        public static final int mIVOld = 0x7f090d01;

        public static final int mImageBannerView = 0x7f090d03;

        public static final int mIvContainer = 0x7f090d0d;

        public static final int mIvSearch = 0x7f090d0e;

        public static final int mLoadMoreTestRoot = 0x7f090d18;

        public static final int mLoadMoreView = 0x7f090d19;

        public static final int mNegativeTextView = 0x7f090d28;

        public static final int mOpenAPiUserDetail = 0x7f090d45;

        public static final int mOpenApiHostAvatar = 0x7f090d46;

        public static final int mOpenApiHostTitle = 0x7f090d47;

        public static final int mOpenApiNickname = 0x7f090d48;

        public static final int mOpenApiUserAvatar = 0x7f090d49;

        public static final int mPositiveTextView = 0x7f090d5d;

        public static final int mSearchEditText = 0x7f090da2;

        public static final int mSearchNext = 0x7f090dbe;

        public static final int mSearchPre = 0x7f090dc4;

        public static final int mSearchResult = 0x7f090dce;

        public static final int mSearchView = 0x7f090dea;

        public static final int mSwipeRefresh = 0x7f090dfb;

        public static final int mTitleIconImageView = 0x7f090e05;

        public static final int mTitleTextView = 0x7f090e06;

        public static final int mTrackerLoadingView = 0x7f090e0b;

        public static final int mTrackerNumView = 0x7f090e0c;

        public static final int mTrackerRecycleView = 0x7f090e0d;

        public static final int mUserAvatar = 0x7f090e15;

        public static final int mUserAvatarView = 0x7f090e16;

        public static final int mValidationContentView = 0x7f090e20;

        public static final int mVerifyLogo = 0x7f090e23;

        public static final int main_layout = 0x7f090e33;

        public static final int mask = 0x7f090e52;

        public static final int maskView = 0x7f090e54;

        public static final int masked = 0x7f090e55;

        public static final int mediaRecycleView = 0x7f090eba;

        public static final int media_actions = 0x7f090ebb;

        public static final int menuTitle = 0x7f090ec8;

        public static final int menu_copy = 0x7f090ecb;

        public static final int menu_explorer = 0x7f090ecc;

        public static final int menu_reload = 0x7f090ed1;

        public static final int message = 0x7f090ed3;

        public static final int mini = 0x7f090ee1;

        public static final int month_grid = 0x7f090ef0;

        public static final int month_navigation_bar = 0x7f090ef1;

        public static final int month_navigation_fragment_toggle = 0x7f090ef2;

        public static final int month_navigation_next = 0x7f090ef3;

        public static final int month_navigation_previous = 0x7f090ef4;

        public static final int month_title = 0x7f090ef5;

        public static final int msgContentText = 0x7f090f0c;

        public static final int mtrl_calendar_day_selector_frame = 0x7f090f50;

        public static final int mtrl_calendar_days_of_week = 0x7f090f51;

        public static final int mtrl_calendar_frame = 0x7f090f52;

        public static final int mtrl_calendar_main_pane = 0x7f090f53;

        public static final int mtrl_calendar_months = 0x7f090f54;

        public static final int mtrl_calendar_selection_frame = 0x7f090f55;

        public static final int mtrl_calendar_text_input_frame = 0x7f090f56;

        public static final int mtrl_calendar_year_selector_frame = 0x7f090f57;

        public static final int mtrl_card_checked_layer_id = 0x7f090f58;

        public static final int mtrl_child_content_container = 0x7f090f59;

        public static final int mtrl_internal_children_alpha_tag = 0x7f090f5a;

        public static final int mtrl_picker_fullscreen = 0x7f090f5b;

        public static final int mtrl_picker_header = 0x7f090f5c;

        public static final int mtrl_picker_header_selection_text = 0x7f090f5d;

        public static final int mtrl_picker_header_title_and_selection = 0x7f090f5e;

        public static final int mtrl_picker_header_toggle = 0x7f090f5f;

        public static final int mtrl_picker_text_input_date = 0x7f090f60;

        public static final int mtrl_picker_text_input_range_end = 0x7f090f61;

        public static final int mtrl_picker_text_input_range_start = 0x7f090f62;

        public static final int mtrl_picker_title_text = 0x7f090f63;

        public static final int multiImage1 = 0x7f090f68;

        public static final int multiImage2 = 0x7f090f69;

        public static final int multiImage3 = 0x7f090f6a;

        public static final int multiViewStub = 0x7f090f6b;

        public static final int multiply = 0x7f090f6c;

        public static final int musicPauseAnim = 0x7f090f90;

        public static final int musicPauseText = 0x7f090f92;

        public static final int name = 0x7f090fab;

        public static final int navigation_header_container = 0x7f090fb6;

        public static final int net_info_recycler_view = 0x7f090fc4;

        public static final int never = 0x7f090fc9;

        public static final int nickname = 0x7f090fd4;

        public static final int none = 0x7f090ffc;

        public static final int normal = 0x7f090ffd;

        public static final int not_found_iv_v2 = 0x7f09100d;

        public static final int not_fount_tv_v2 = 0x7f09100f;

        public static final int noteNum = 0x7f091048;

        public static final int note_illegal_msg = 0x7f09107c;

        public static final int note_illegal_show = 0x7f09107d;

        public static final int notification_background = 0x7f09108f;

        public static final int notification_icon_Decoration = 0x7f091090;

        public static final int notification_main_column = 0x7f091091;

        public static final int notification_main_column_container = 0x7f091092;

        public static final int off = 0x7f09109a;

        public static final int ok = 0x7f09109b;

        public static final int okButton = 0x7f09109c;

        public static final int on = 0x7f0910a1;

        public static final int open_back_btn = 0x7f0910b8;

        public static final int open_error_page = 0x7f0910b9;

        public static final int open_not_found_iv = 0x7f0910bb;

        public static final int open_not_fount_tv = 0x7f0910bc;

        public static final int open_progress_bar = 0x7f0910bd;

        public static final int open_refresh_btn = 0x7f0910be;

        public static final int open_webview_container = 0x7f0910bf;

        public static final int operateLayout = 0x7f0910c4;

        public static final int operateNoteViewStub = 0x7f0910c5;

        public static final int order_id = 0x7f0910e0;

        public static final int order_info = 0x7f0910e1;

        public static final int outline = 0x7f0910eb;

        public static final int packed = 0x7f0910f0;

        public static final int pageImage = 0x7f0910f1;

        public static final int pager = 0x7f0910f7;

        public static final int pages_recycler_view = 0x7f0910f8;

        public static final int paging_arrow = 0x7f0910f9;

        public static final int parallax = 0x7f091108;

        public static final int parent = 0x7f09110f;

        public static final int parentPanel = 0x7f091114;

        public static final int parent_matrix = 0x7f091116;

        public static final int password_toggle = 0x7f091119;

        public static final int pb_loading = 0x7f09111e;

        public static final int percent = 0x7f091121;

        public static final int permissionDeniedLayout = 0x7f091122;

        public static final int permissionTip = 0x7f091123;

        public static final int pin = 0x7f091141;

        public static final int placeHolder = 0x7f091148;

        public static final int preview = 0x7f09118d;

        public static final int privateMessage = 0x7f0911aa;

        public static final int progessTitleText = 0x7f0911e2;

        public static final int progressBar = 0x7f0911e4;

        public static final int progressBarLayout = 0x7f0911e5;

        public static final int progressText = 0x7f0911ea;

        public static final int progressView = 0x7f0911ec;

        public static final int progress_bar_v2 = 0x7f0911ee;

        public static final int progress_circular = 0x7f0911ef;

        public static final int progress_horizontal = 0x7f0911f1;

        public static final int progressbar = 0x7f0911f4;

        public static final int qrCode = 0x7f091231;

        public static final int qrCodeLayout = 0x7f091232;

        public static final int qrcode = 0x7f091233;

        public static final int queryLayout = 0x7f09123b;

        public static final int radio = 0x7f091248;

        public static final int rankView = 0x7f091250;

        public static final int realPayTipTv = 0x7f09125b;

        public static final int recommendWordsLayout = 0x7f091289;

        public static final int recommend_layout = 0x7f091291;

        public static final int red = 0x7f0912a7;

        public static final int redFullVideoWidget = 0x7f0912a8;

        public static final int red_view_explore_root_layout = 0x7f0912c3;

        public static final int red_view_explore_tag_normal_note = 0x7f0912c4;

        public static final int red_view_explore_tag_user_tip = 0x7f0912c5;

        public static final int red_view_item_tag_id = 0x7f0912c6;

        public static final int red_view_tab_tag_user_tip = 0x7f0912c7;

        public static final int red_view_tag_item = 0x7f0912c8;

        public static final int refresh_btn_v2 = 0x7f0912d0;

        public static final int relateNoteText = 0x7f0912d4;

        public static final int repeat = 0x7f0912ed;

        public static final int reportIssue = 0x7f0912fa;

        public static final int requestPermission = 0x7f09130c;

        public static final int restart = 0x7f091314;

        public static final int reverse = 0x7f091319;

        public static final int right = 0x7f09131c;

        public static final int right_btn = 0x7f09133d;

        public static final int right_btn_icon = 0x7f09133e;

        public static final int right_btn_title = 0x7f09133f;

        public static final int right_icon = 0x7f091343;

        public static final int right_side = 0x7f091345;

        public static final int rl_content = 0x7f09134b;

        public static final int rl_end = 0x7f09134d;

        public static final int rl_parent = 0x7f091351;

        public static final int rl_payinfo = 0x7f091352;

        public static final int rl_title_bar_simple = 0x7f091357;

        public static final int rootFrameLayout = 0x7f091375;

        public static final int rootPopupLayout = 0x7f091377;

        public static final int rootView = 0x7f091378;

        public static final int rounded = 0x7f09137d;

        public static final int rv_emotion = 0x7f09138a;

        public static final int save_non_transition_alpha = 0x7f0913c1;

        public static final int save_overlay_view = 0x7f0913c2;

        public static final int scale = 0x7f0913c6;

        public static final int screen = 0x7f0913e2;

        public static final int screenCapLayout = 0x7f0913e4;

        public static final int screenImg = 0x7f0913e7;

        public static final int screenshotLogo = 0x7f0913e8;

        public static final int scrollIndicatorDown = 0x7f0913ec;

        public static final int scrollIndicatorUp = 0x7f0913ed;

        public static final int scrollView = 0x7f0913ee;

        public static final int scroll_view_list = 0x7f0913f0;

        public static final int scroll_view_log = 0x7f0913f1;

        public static final int scrollable = 0x7f0913f2;

        public static final int searchView = 0x7f091401;

        public static final int search_badge = 0x7f091403;

        public static final int search_bar = 0x7f091404;

        public static final int search_button = 0x7f091405;

        public static final int search_close_btn = 0x7f091406;

        public static final int search_edit_frame = 0x7f091407;

        public static final int search_go_btn = 0x7f091409;

        public static final int search_mag_icon = 0x7f091410;

        public static final int search_plate = 0x7f091411;

        public static final int search_src_text = 0x7f091412;

        public static final int search_voice_btn = 0x7f09141b;

        public static final int secondRecyclerView = 0x7f09141f;

        public static final int select = 0x7f091430;

        public static final int selectClickArea = 0x7f091432;

        public static final int selectState = 0x7f091445;

        public static final int select_dialog_listview = 0x7f09144a;

        public static final int selected = 0x7f09144f;

        public static final int shareLayout = 0x7f091473;

        public static final int shareTitle = 0x7f09147a;

        public static final int share_redChat = 0x7f091481;

        public static final int sharesdk_btn_uninteresting = 0x7f091486;

        public static final int sharesdk_tags_brand = 0x7f091487;

        public static final int sharesdk_tags_location = 0x7f091488;

        public static final int sharesdk_tags_price = 0x7f091489;

        public static final int sharesdk_visibility_change_listener = 0x7f09148a;

        public static final int sharesdk_visibility_change_listener_wrapper = 0x7f09148b;

        public static final int shortcut = 0x7f091497;

        public static final int singleImage = 0x7f0914a8;

        public static final int singleViewStub = 0x7f0914a9;

        public static final int skip_layout = 0x7f0914b0;

        public static final int slide = 0x7f0914b8;

        public static final int small = 0x7f0914bd;

        public static final int smallLabel = 0x7f0914bf;

        public static final int snackbar_action = 0x7f0914c3;

        public static final int snackbar_text = 0x7f0914c4;

        public static final int snapshot = 0x7f0914c7;

        public static final int software = 0x7f0914cc;

        public static final int solidRed = 0x7f0914ce;

        public static final int space = 0x7f0914d3;

        public static final int space_bottom = 0x7f0914d9;

        public static final int space_top = 0x7f0914db;

        public static final int spacer = 0x7f0914dc;

        public static final int splash_count_down_view = 0x7f0914ea;

        public static final int splash_switch_mute = 0x7f0914eb;

        public static final int splash_top_left_logo = 0x7f0914ec;

        public static final int splash_top_wifi_preload_tv = 0x7f0914ed;

        public static final int split_action_bar = 0x7f0914f1;

        public static final int spread = 0x7f0914f3;

        public static final int spread_inside = 0x7f0914f4;

        public static final int src_atop = 0x7f0914fc;

        public static final int src_in = 0x7f0914fd;

        public static final int src_over = 0x7f0914fe;

        public static final int start = 0x7f091504;

        public static final int startTime = 0x7f091509;

        public static final int static_title = 0x7f09150c;

        public static final int status_bar = 0x7f09150f;

        public static final int status_bar_latest_event_content = 0x7f091510;

        public static final int stretch = 0x7f091547;

        public static final int subTitle = 0x7f091551;

        public static final int submenuarrow = 0x7f091562;

        public static final int submit_area = 0x7f091567;

        public static final int successSubTitleText = 0x7f09156a;

        public static final int success_title = 0x7f09156c;

        public static final int swipe = 0x7f091592;

        public static final int tabMode = 0x7f0915ad;

        public static final int tagText = 0x7f0915c6;

        public static final int tagViewStub = 0x7f0915cb;

        public static final int tag_accessibility_actions = 0x7f0915cc;

        public static final int tag_accessibility_clickable_spans = 0x7f0915cd;

        public static final int tag_accessibility_heading = 0x7f0915ce;

        public static final int tag_accessibility_pane_title = 0x7f0915cf;

        public static final int tag_screen_reader_focusable = 0x7f0915d3;

        public static final int tag_transition_group = 0x7f0915d5;

        public static final int tag_unhandled_key_event_manager = 0x7f0915d6;

        public static final int tag_unhandled_key_listeners = 0x7f0915d7;

        public static final int test_checkbox_android_button_tint = 0x7f091602;

        public static final int test_checkbox_app_button_tint = 0x7f091603;

        public static final int text = 0x7f091604;

        public static final int text2 = 0x7f091605;

        public static final int textSpacerNoButtons = 0x7f091645;

        public static final int textSpacerNoTitle = 0x7f091646;

        public static final int textView1 = 0x7f09165f;

        public static final int textViewFeedBack = 0x7f091664;

        public static final int textViewFeedBackSub = 0x7f091665;

        public static final int text_1 = 0x7f09166b;

        public static final int text_input_end_icon = 0x7f091675;

        public static final int text_input_start_icon = 0x7f091676;

        public static final int textinput_counter = 0x7f09167d;

        public static final int textinput_error = 0x7f09167e;

        public static final int textinput_helper_text = 0x7f09167f;

        public static final int theme_guide_cancel = 0x7f091683;

        public static final int theme_guide_image = 0x7f091684;

        public static final int theme_guide_ok = 0x7f091685;

        public static final int thumbnailImage = 0x7f091696;

        public static final int thumbnailList = 0x7f091698;

        public static final int time = 0x7f09169b;

        public static final int timeText = 0x7f0916ab;

        public static final int timeTv = 0x7f0916ad;

        public static final int tips = 0x7f0916c7;

        public static final int tipsText = 0x7f0916cc;

        public static final int title = 0x7f0916cf;

        public static final int titleArea = 0x7f0916d0;

        public static final int titleDividerNoCustom = 0x7f0916dc;

        public static final int titleIv = 0x7f0916e4;

        public static final int titleLayout = 0x7f0916e5;

        public static final int titleText = 0x7f0916ed;

        public static final int titleTv = 0x7f0916ef;

        public static final int title_bar = 0x7f0916f1;

        public static final int title_template = 0x7f0916f6;

        public static final int top = 0x7f091716;

        public static final int topAre = 0x7f091732;

        public static final int topArea = 0x7f091733;

        public static final int topAreaBottomDivider = 0x7f091734;

        public static final int topBar = 0x7f091736;

        public static final int topPanel = 0x7f091742;

        public static final int touch_mask = 0x7f09178c;

        public static final int touch_outside = 0x7f09178d;

        public static final int tracker_display_bottom = 0x7f09178e;

        public static final int tracker_view_item_image = 0x7f09178f;

        public static final int tracker_view_item_text = 0x7f091790;

        public static final int transition_current_scene = 0x7f091796;

        public static final int transition_layout_save = 0x7f091797;

        public static final int transition_position = 0x7f091798;

        public static final int transition_scene_layoutid_cache = 0x7f091799;

        public static final int transition_transform = 0x7f09179a;

        public static final int triangleView = 0x7f0917a2;

        public static final int tv = 0x7f0917a6;

        public static final int tvMarkerIcon = 0x7f0917cd;

        public static final int tvMarkerUserName = 0x7f0917ce;

        public static final int tvShareName = 0x7f0917dd;

        public static final int tvTrackerClear = 0x7f0917e3;

        public static final int tvTrackerCopy = 0x7f0917e4;

        public static final int tvTrackerExchange = 0x7f0917e5;

        public static final int tvTrackerExport = 0x7f0917e6;

        public static final int tvTrackerHide = 0x7f0917e7;

        public static final int tvTrackerTips = 0x7f0917e8;

        public static final int tv_cancel = 0x7f091802;

        public static final int tv_confirm = 0x7f091817;

        public static final int tv_count = 0x7f09181a;

        public static final int tv_debug_info = 0x7f091828;

        public static final int tv_detail_title = 0x7f09182c;

        public static final int tv_display_time = 0x7f09182f;

        public static final int tv_display_title = 0x7f091830;

        public static final int tv_distance = 0x7f091831;

        public static final int tv_end = 0x7f09183c;

        public static final int tv_extra = 0x7f091844;

        public static final int tv_key = 0x7f091859;

        public static final int tv_left = 0x7f09185d;

        public static final int tv_like_num = 0x7f09185e;

        public static final int tv_load = 0x7f091861;

        public static final int tv_log = 0x7f091864;

        public static final int tv_nickname = 0x7f091873;

        public static final int tv_right = 0x7f09188a;

        public static final int tv_select = 0x7f091891;

        public static final int tv_tips = 0x7f0918ac;

        public static final int tv_tipview = 0x7f0918ad;

        public static final int tv_title = 0x7f0918af;

        public static final int tv_tracking_title = 0x7f0918b2;

        public static final int tv_value = 0x7f0918b7;

        public static final int tv_view_count = 0x7f0918b8;

        public static final int tv_watch_log = 0x7f0918bc;

        public static final int unInterestLayout = 0x7f0918cb;

        public static final int unchecked = 0x7f0918cc;

        public static final int uniform = 0x7f0918cf;

        public static final int unlabeled = 0x7f0918d3;

        public static final int up = 0x7f0918d4;

        public static final int userBaseInfoLayout = 0x7f0918eb;

        public static final int userIcon = 0x7f0918f7;

        public static final int userImage = 0x7f0918f8;

        public static final int userInfoLayout = 0x7f0918f9;

        public static final int userLayout = 0x7f0918fb;

        public static final int userLayoutBg = 0x7f0918fc;

        public static final int userNickname = 0x7f091907;

        public static final int userViewStub = 0x7f091910;

        public static final int vTrackerSearchBack = 0x7f09191c;

        public static final int v_tracking_split = 0x7f09191d;

        public static final int vertical = 0x7f09193b;

        public static final int videoControlBar = 0x7f091946;

        public static final int videoCover = 0x7f091947;

        public static final int videoDuration = 0x7f091951;

        public static final int videoDurationText = 0x7f091953;

        public static final int videoIcon = 0x7f09195f;

        public static final int videoMuteButton = 0x7f09196e;

        public static final int videoPlayBtn = 0x7f091972;

        public static final int videoPlayView = 0x7f091976;

        public static final int videoProgressText = 0x7f09197b;

        public static final int videoSeekbar = 0x7f091982;

        public static final int videoStateButton = 0x7f091985;

        public static final int videoView = 0x7f0919a2;

        public static final int videoWidget = 0x7f0919a8;

        public static final int view = 0x7f0919af;

        public static final int view_arrow = 0x7f0919bf;

        public static final int view_circle = 0x7f0919c3;

        public static final int view_circle_inner = 0x7f0919c4;

        public static final int view_circle_outer = 0x7f0919c5;

        public static final int view_offset_helper = 0x7f0919d4;

        public static final int view_slide = 0x7f0919d8;

        public static final int visible = 0x7f0919f2;

        public static final int volumeImage = 0x7f0919f9;

        public static final int volumeLayout = 0x7f0919fa;

        public static final int webview_container_v2 = 0x7f091a1d;

        public static final int wechatPayBtn = 0x7f091a1f;

        public static final int white = 0x7f091a2d;

        public static final int widgets_commonAdapter_item_tag_id = 0x7f091a2e;

        public static final int widgets_commonAdapter_tag_item = 0x7f091a2f;

        public static final int widgets_common_btn_comment_info = 0x7f091a30;

        public static final int widgets_common_btn_copy = 0x7f091a31;

        public static final int widgets_common_btn_del = 0x7f091a32;

        public static final int widgets_common_btn_like = 0x7f091a33;

        public static final int widgets_common_btn_look = 0x7f091a34;

        public static final int widgets_common_btn_rep = 0x7f091a35;

        public static final int widgets_common_btn_report = 0x7f091a36;

        public static final int widgets_continue_cancel = 0x7f091a37;

        public static final int widgets_continue_edit = 0x7f091a38;

        public static final int widgets_edit_cover = 0x7f091a39;

        public static final int widgets_edit_pic = 0x7f091a3a;

        public static final int widgets_from_draft = 0x7f091a3b;

        public static final int widgets_id_autolayout = 0x7f091a3c;

        public static final int widgets_id_tag_pageset = 0x7f091a3d;

        public static final int widgets_id_toolbar_left = 0x7f091a3e;

        public static final int widgets_id_toolbar_right = 0x7f091a3f;

        public static final int widgets_post_note = 0x7f091a40;

        public static final int widgets_remove_pic = 0x7f091a41;

        public static final int widgets_replace_cover = 0x7f091a42;

        public static final int widgets_save_to_draft = 0x7f091a43;

        public static final int widgets_toast_identifier = 0x7f091a44;

        public static final int widgets_tv_left = 0x7f091a45;

        public static final int wrap = 0x7f091a4f;

        public static final int wrap_content = 0x7f091a50;

        public static final int www_recycler_view = 0x7f091a52;

        public static final int xLarge = 0x7f091a54;

        public static final int xhsAlbumView = 0x7f091a55;

        public static final int xhsIv = 0x7f091a56;

        public static final int xhs_theme_actionBar = 0x7f091a5b;

        public static final int xhs_theme_right_btn = 0x7f091a5c;

        public static final int xhs_theme_rl_parents_linear = 0x7f091a5d;

        public static final int xhs_theme_skin_adapter = 0x7f091a5e;

        public static final int xhs_theme_skin_current = 0x7f091a5f;

        public static final int xhs_theme_skin_default_attr_provider = 0x7f091a60;

        public static final int xhs_theme_skin_dispatch_interceptor = 0x7f091a61;

        public static final int xhs_theme_skin_skip_for_maker = 0x7f091a62;

        public static final int xhs_theme_skin_svg_data = 0x7f091a63;

        public static final int xhs_theme_skin_value = 0x7f091a64;

        public static final int xhs_theme_tv_left = 0x7f091a65;

        public static final int xhs_theme_tv_title = 0x7f091a66;

        public static final int xxLarge = 0x7f091a6d;

        public static final int xyDialogButtonDivider = 0x7f091a6e;

        public static final int xyDialogButtonLayout = 0x7f091a6f;

        public static final int xyDialogIconDivider = 0x7f091a70;

        public static final int xyDialogIconView = 0x7f091a71;

        public static final int xyDialogMessageView = 0x7f091a72;

        public static final int xyDialogTitleView = 0x7f091a73;

        public static final int xy_notification_content = 0x7f091a77;

        public static final int xy_notification_icon = 0x7f091a78;

        public static final int xy_notification_title = 0x7f091a79;
    }

    public static final class string {

        public static final int ads_scene_transition_animation = 0x7f0f0213;

        public static final int ads_enter_store = 0x7f0f0212;

        public static final int ads_canvas_preview_error = 0x7f0f0211;

        public static final int ads_splash_blank = 0x7f0f0200;

        public static final int ads_splash_brake_success_not_show = 0x7f0f0201;

        public static final int ads_splash_no_config = 0x7f0f0202;

        public static final int ads_splash_no_resource = 0x7f0f0203;

        public static final int ads_splash_no_valid_group = 0x7f0f0204;

        public static final int ads_splash_not_login = 0x7f0f0205;

        public static final int ads_debug_download_fail = 0x7f0f0206;

        public static final int ads_debug_report_success = 0x7f0f0207;

        public static final int ads_debug_not_exist = 0x7f0f0208;

        public static final int ads_debug_res_downloading = 0x7f0f0209;

        public static final int ads_splash_see_detail = 0x7f0f020a;

        public static final int ads_splash_skip_ads_title = 0x7f0f020b;

        public static final int ads_splash_skip_title = 0x7f0f020c;

        public static final int ads_ad_preview_check_failed = 0x7f0f020d;

        public static final int ads_logo = 0x7f0f020e;

        public static final int ads_logo_sponsor = 0x7f0f020f;

        public static final int ads_goods_price = 0x7f0f0210;

    }

    public static final class layout {

        public static final int ads_widget_advert_video = 0x7f030210;

        public static final int ads_canvas_list_item_button = 0x7f03020f;

        public static final int ads_canvas_list_item_video = 0x7f03020e;

        public static final int ads_canvas_list_item_image = 0x7f03020d;

        public static final int ads_canvas_page_list = 0x7f03020c;

        public static final int ads_activity_canvas = 0x7f03020b;

        public static final int ads_activity_debug = 0x7f030200;

        public static final int ads_fragment_debug_list = 0x7f030201;

        public static final int ads_debug_ads_item = 0x7f030202;

        public static final int ads_activity_interstitial = 0x7f030203;

        public static final int ads_interstitial_view = 0x7f030204;

        public static final int ads_widget_skip_ads_normal = 0x7f030205;

        public static final int ads_widget_skip_ads_sound = 0x7f030206;

        public static final int ads_widget_skip_normal = 0x7f030207;

        public static final int ads_widget_skip_normal_sound = 0x7f030208;

        public static final int ads_widget_splash_image = 0x7f030209;

        public static final int ads_widget_splash_video = 0x7f03020a;

    }

    public static final class color {

        public static final int ads_brandzone_avatar_border_color = 0x7f0d0305;

        public static final int xhsTheme_colorGrayLevel1 = 0x7f0d0300;

        public static final int xhsTheme_colorWhite = 0x7f0d0301;

        public static final int xhsTheme_colorWhitePatch1 = 0x7f0d0302;

        public static final int ads_single_goods_overlay = 0x7f0d0303;

        public static final int ads_goods_dark_overlay = 0x7f0d0304;

    }

    public static final class drawable {

        public static final int ads_brandzone_banner_shadow = 0x7f020308;

        public static final int ads_ic_paging_arrow = 0x7f020307;

        public static final int ads_bg_round_detail_black_translucency = 0x7f020300;

        public static final int ads_bg_round_detail_white = 0x7f020301;

        public static final int ads_bg_round_detail_white_translucency = 0x7f020302;

        public static final int arrow_right_center_m = 0x7f020303;

        public static final int sound_off_b = 0x7f020304;

        public static final int sound_on_b = 0x7f020305;

        public static final int ads_bg_goods_ad_mark_boarder = 0x7f020306;

    }

}
