/*
 * Leaves five members to the implementor, putField, field, addField, clearField and fields, and
 * builds every other method on them as a default. Each setX writes one fixed snake_case key
 * through putField, and each getX reads that same key through field. Short forms such as
 * trackId(x) and most snake_case pairs such as setTrack_id call setX or getX instead of naming the
 * key again, so those aliases share the key of the camelCase method. Repeated fields go through
 * addField under keys of their own, apart from their singular setters. Values are typed Object
 * throughout, so nothing here checks whether a field gets an enum constant, a string or a number.
 */
package app.track.event.model;

import java.util.Map;

/**
 * The fields of one part of a tracking event (its event, page, index, search target, note target,
 * ads ...), proto-like: every setter stores one field under its snake_case name, so that
 * setTrackId(x), trackId(x) and track_id = x fill the same field, and the uploader sends enum
 * values by name. Each named builder type of the model (AdTargetBuilder, PageEventBuilder,
 * Position.Builder ...) is this interface; TrackModelMessage implements them all.
 */
public interface TrackModelBuilder {

    /** Sets one field; a null value clears it. */
    TrackModelBuilder putField(String name, Object value);

    /**
     * The read primitive: every getter default below reduces to a call here, directly or through
     * the camelCase getter, with the key its setter writes.
     */
    Object field(String name);

    /** Appends to a repeated field. */
    TrackModelBuilder addField(String name, Object value);

    /**
     * Among the defaults only clearLocalAdsIds calls this; any other key is cleared by calling it
     * with that key.
     */
    TrackModelBuilder clearField(String name);

    /** The fields set so far, in the order they were first set. */
    Map<String, Object> fields();

    /**
     * Calls addField once per element in iteration order, then returns this rather than any
     * addField result. Example: values [a, b] for key result_words gives addField(result_words, a)
     * then addField(result_words, b). A null iterable skips the loop, and an empty one also calls
     * addField zero times; null elements are not filtered and reach addField as they are.
     */
    default TrackModelBuilder addAllField(String name, Iterable<?> values) {
        if (values != null) {
            for (Object value : values) {
                addField(name, value);
            }
        }
        return this;
    }

    /**
     * Setters return TrackModelBuilder, so a chain begun on a named type such as Position.Builder
     * continues as plain TrackModelBuilder. setAbTestInfo is one of the setters with no getter,
     * like those for activity_name, author_id, brand_id and category_tag; read such a field back
     * with field and its snake_case key.
     */
    default TrackModelBuilder setAbTestInfo(Object value) {
        return putField("ab_test_info", value);
    }

    default TrackModelBuilder setAction(Object value) {
        return putField("action", value);
    }

    default TrackModelBuilder setActionType(Object value) {
        return putField("action_type", value);
    }

    default TrackModelBuilder setActivityName(Object value) {
        return putField("activity_name", value);
    }

    default TrackModelBuilder setAdEndType(Object value) {
        return putField("ad_end_type", value);
    }

    /**
     * ad_id and ads_id are two keys a letter apart; setAdId and setAdsId never write each other's
     * field.
     */
    default TrackModelBuilder setAdId(Object value) {
        return putField("ad_id", value);
    }

    /**
     * Writes the singular ads_id key. addAdsId and addAllAdsIds near the end append to ads_ids
     * instead, so setAdsId(a) followed by addAdsId(b) leaves ads_id = a and ads_ids holding b;
     * neither call reads or replaces the other's key.
     */
    default TrackModelBuilder setAdsId(Object value) {
        return putField("ads_id", value);
    }

    default TrackModelBuilder setAdsSubType(Object value) {
        return putField("ads_sub_type", value);
    }

    default TrackModelBuilder setAdsType(Object value) {
        return putField("ads_type", value);
    }

    default TrackModelBuilder setAnchorId(Object value) {
        return putField("anchor_id", value);
    }

    default TrackModelBuilder setArrangement(Object value) {
        return putField("arrangement", value);
    }

    default TrackModelBuilder setArrangementType(Object value) {
        return putField("arrangement_type", value);
    }

    default TrackModelBuilder setAuthorId(Object value) {
        return putField("author_id", value);
    }

    default TrackModelBuilder setBrandId(Object value) {
        return putField("brand_id", value);
    }

    default TrackModelBuilder setCategoryTag(Object value) {
        return putField("category_tag", value);
    }

    /**
     * code and code_source (setCodeSource further down) are separate keys; setting one leaves the
     * other as it was.
     */
    default TrackModelBuilder setCode(Object value) {
        return putField("code", value);
    }

    default TrackModelBuilder setConfig(Object value) {
        return putField("config", value);
    }

    default TrackModelBuilder setCouponId(Object value) {
        return putField("coupon_id", value);
    }

    default TrackModelBuilder setCplId(Object value) {
        return putField("cpl_id", value);
    }

    default TrackModelBuilder setDisplayIndex(Object value) {
        return putField("display_index", value);
    }

    default TrackModelBuilder setDisplayStyle(Object value) {
        return putField("display_style", value);
    }

    /**
     * double_click and elapsed_time (below) have setters but no getter; read them with
     * field("double_click") or field("elapsed_time").
     */
    default TrackModelBuilder setDoubleClick(Object value) {
        return putField("double_click", value);
    }

    /**
     * duration and duration_ms are separate keys and nothing converts between them, so the unit
     * follows whichever setter the caller picks; page_duration, stay_duration and play_time are
     * further keys of their own.
     */
    default TrackModelBuilder setDuration(Object value) {
        return putField("duration", value);
    }

    default TrackModelBuilder setDurationMs(Object value) {
        return putField("duration_ms", value);
    }

    default TrackModelBuilder setElapsedTime(Object value) {
        return putField("elapsed_time", value);
    }

    default TrackModelBuilder setEndType(Object value) {
        return putField("end_type", value);
    }

    default TrackModelBuilder setEntryType(Object value) {
        return putField("entry_type", value);
    }

    default TrackModelBuilder setErrorMsg(Object value) {
        return putField("error_msg", value);
    }

    /**
     * extra_info here is a field inside one part, while TrackEventBuilder.withExtraInfo names a
     * whole part called extra_info; the two live at different levels of the built map.
     * extra_params and extra_word are keys of their own.
     */
    default TrackModelBuilder setExtraInfo(Object value) {
        return putField("extra_info", value);
    }

    default TrackModelBuilder setExtraParams(Object value) {
        return putField("extra_params", value);
    }

    default TrackModelBuilder setExtraWord(Object value) {
        return putField("extra_word", value);
    }

    /**
     * fifth_flag, like sixth_flag, has a setter only, whereas first_flag to fourth_flag also have
     * getters; each ordinal flag is its own key, and flag is yet another.
     */
    default TrackModelBuilder setFifthFlag(Object value) {
        return putField("fifth_flag", value);
    }

    default TrackModelBuilder setFileId(Object value) {
        return putField("file_id", value);
    }

    default TrackModelBuilder setFilterOptions(Object value) {
        return putField("filter_options", value);
    }

    default TrackModelBuilder setFilterValue(Object value) {
        return putField("filter_value", value);
    }

    /**
     * filters, filter_options, filter_value, goods_filters and the repeated filter_params are five
     * keys; a value set under one is not visible through another's getter.
     */
    default TrackModelBuilder setFilters(Object value) {
        return putField("filters", value);
    }

    default TrackModelBuilder setFirstFlag(Object value) {
        return putField("first_flag", value);
    }

    default TrackModelBuilder setFlag(Object value) {
        return putField("flag", value);
    }

    default TrackModelBuilder setFourthFlag(Object value) {
        return putField("fourth_flag", value);
    }

    default TrackModelBuilder setGoodsId(Object value) {
        return putField("goods_id", value);
    }

    default TrackModelBuilder setGroupId(Object value) {
        return putField("group_id", value);
    }

    /**
     * Accepts any Object, for example a NoteHideReason constant, and passes it to putField as it
     * is under hide_reason; there is no matching getter.
     */
    default TrackModelBuilder setHideReason(Object value) {
        return putField("hide_reason", value);
    }

    default TrackModelBuilder setId(Object value) {
        return putField("id", value);
    }

    /**
     * index, display_index, item_index, item_position, object_position and position are six
     * different keys; index(x) and position(x) are short forms for this and setPosition, so they
     * never fill the other four.
     */
    default TrackModelBuilder setIndex(Object value) {
        return putField("index", value);
    }

    default TrackModelBuilder setInfo(Object value) {
        return putField("info", value);
    }

    default TrackModelBuilder setInstanceId(Object value) {
        return putField("instance_id", value);
    }

    default TrackModelBuilder setItemId(Object value) {
        return putField("item_id", value);
    }

    default TrackModelBuilder setItemPosition(Object value) {
        return putField("item_position", value);
    }

    default TrackModelBuilder setItemResource(Object value) {
        return putField("item_resource", value);
    }

    default TrackModelBuilder setItemText(Object value) {
        return putField("item_text", value);
    }

    /**
     * keyword, keywords and original_keyword are separate keys, as are the word, words and
     * search_words families below; none of these setters splits or joins values.
     */
    default TrackModelBuilder setKeyword(Object value) {
        return putField("keyword", value);
    }

    default TrackModelBuilder setKeywords(Object value) {
        return putField("keywords", value);
    }

    default TrackModelBuilder setLabel(Object value) {
        return putField("label", value);
    }

    default TrackModelBuilder setLandingPage(Object value) {
        return putField("landing_page", value);
    }

    /**
     * landing_page, landing_page_id, landing_page_url and landing_url are four keys; only
     * landingPage(x) has a short form among them.
     */
    default TrackModelBuilder setLandingPageId(Object value) {
        return putField("landing_page_id", value);
    }

    default TrackModelBuilder setLandingPageUrl(Object value) {
        return putField("landing_page_url", value);
    }

    default TrackModelBuilder setLandingUrl(Object value) {
        return putField("landing_url", value);
    }

    /**
     * like_count is distinct from like_number, which only setLike_number and getLike_number write
     * and read; likeCount(x) goes to like_count. like_status is a third key, with no getter.
     */
    default TrackModelBuilder setLikeCount(Object value) {
        return putField("like_count", value);
    }

    default TrackModelBuilder setLikeStatus(Object value) {
        return putField("like_status", value);
    }

    default TrackModelBuilder setLink(Object value) {
        return putField("link", value);
    }

    default TrackModelBuilder setLiveId(Object value) {
        return putField("live_id", value);
    }

    default TrackModelBuilder setMediaType(Object value) {
        return putField("media_type", value);
    }

    default TrackModelBuilder setName(Object value) {
        return putField("name", value);
    }

    default TrackModelBuilder setNewPrice(Object value) {
        return putField("new_price", value);
    }

    /**
     * note_id, note_ids and origin_note_id are separate keys; note_ids is stored through putField
     * as one value, not appended to like the add* repeated fields.
     */
    default TrackModelBuilder setNoteId(Object value) {
        return putField("note_id", value);
    }

    default TrackModelBuilder setNoteIds(Object value) {
        return putField("note_ids", value);
    }

    default TrackModelBuilder setNoteType(Object value) {
        return putField("note_type", value);
    }

    default TrackModelBuilder setObjectPosition(Object value) {
        return putField("object_position", value);
    }

    default TrackModelBuilder setOriginNoteId(Object value) {
        return putField("origin_note_id", value);
    }

    default TrackModelBuilder setOriginPrice(Object value) {
        return putField("origin_price", value);
    }

    default TrackModelBuilder setOriginalKeyword(Object value) {
        return putField("original_keyword", value);
    }

    default TrackModelBuilder setPage(Object value) {
        return putField("page", value);
    }

    default TrackModelBuilder setPageDuration(Object value) {
        return putField("page_duration", value);
    }

    default TrackModelBuilder setPageId(Object value) {
        return putField("page_id", value);
    }

    /**
     * page, page_id, page_instance, page_instance_id, page_name, page_source, page_time and
     * page_type are all separate keys; setPageInstance writes page_instance, while setPageType,
     * pageType(x) and setPage_type all land on page_type.
     */
    default TrackModelBuilder setPageInstance(Object value) {
        return putField("page_instance", value);
    }

    default TrackModelBuilder setPageInstanceId(Object value) {
        return putField("page_instance_id", value);
    }

    /**
     * page_load_type has this setter only; it accepts any Object, for example a PageLoadType
     * constant.
     */
    default TrackModelBuilder setPageLoadType(Object value) {
        return putField("page_load_type", value);
    }

    default TrackModelBuilder setPageName(Object value) {
        return putField("page_name", value);
    }

    default TrackModelBuilder setPageSource(Object value) {
        return putField("page_source", value);
    }

    default TrackModelBuilder setPageTime(Object value) {
        return putField("page_time", value);
    }

    default TrackModelBuilder setPageType(Object value) {
        return putField("page_type", value);
    }

    default TrackModelBuilder setPermission(Object value) {
        return putField("permission", value);
    }

    /**
     * permission, permission_name and permission_status are three keys inside a part;
     * TrackEventBuilder also has a whole part named permission, one level up.
     */
    default TrackModelBuilder setPermissionName(Object value) {
        return putField("permission_name", value);
    }

    default TrackModelBuilder setPermissionStatus(Object value) {
        return putField("permission_status", value);
    }

    default TrackModelBuilder setPlayTime(Object value) {
        return putField("play_time", value);
    }

    default TrackModelBuilder setPointId(Object value) {
        return putField("point_id", value);
    }

    default TrackModelBuilder setPosition(Object value) {
        return putField("position", value);
    }

    default TrackModelBuilder setQuestionId(Object value) {
        return putField("question_id", value);
    }

    default TrackModelBuilder setRankId(Object value) {
        return putField("rank_id", value);
    }

    default TrackModelBuilder setRecommendType(Object value) {
        return putField("recommend_type", value);
    }

    default TrackModelBuilder setReferPage(Object value) {
        return putField("refer_page", value);
    }

    default TrackModelBuilder setResultType(Object value) {
        return putField("result_type", value);
    }

    default TrackModelBuilder setRoomId(Object value) {
        return putField("room_id", value);
    }

    /**
     * search_id, search_ids, search_result_group_id, search_result_id and search_word_track_id are
     * separate keys; search_ids has no getter and no add method, so it is set as one value.
     */
    default TrackModelBuilder setSearchId(Object value) {
        return putField("search_id", value);
    }

    default TrackModelBuilder setSearchIds(Object value) {
        return putField("search_ids", value);
    }

    default TrackModelBuilder setSearchResultGroupId(Object value) {
        return putField("search_result_group_id", value);
    }

    default TrackModelBuilder setSearchSource(Object value) {
        return putField("search_source", value);
    }

    default TrackModelBuilder setSearchWordFrom(Object value) {
        return putField("search_word_from", value);
    }

    default TrackModelBuilder setSearchWords(Object value) {
        return putField("search_words", value);
    }

    default TrackModelBuilder setSecondFlag(Object value) {
        return putField("second_flag", value);
    }

    default TrackModelBuilder setSessionId(Object value) {
        return putField("session_id", value);
    }

    default TrackModelBuilder setSixthFlag(Object value) {
        return putField("sixth_flag", value);
    }

    /**
     * sort, sort_type and goods_sort are separate keys; any Object is accepted, so a
     * GoodsSortType, NoteSortType or PoiSortCode constant can go into whichever key the caller
     * picks.
     */
    default TrackModelBuilder setSort(Object value) {
        return putField("sort", value);
    }

    default TrackModelBuilder setSortType(Object value) {
        return putField("sort_type", value);
    }

    default TrackModelBuilder setSource(Object value) {
        return putField("source", value);
    }

    default TrackModelBuilder setSourceId(Object value) {
        return putField("source_id", value);
    }

    default TrackModelBuilder setSplId(Object value) {
        return putField("spl_id", value);
    }

    default TrackModelBuilder setStatus(Object value) {
        return putField("status", value);
    }

    default TrackModelBuilder setStayDuration(Object value) {
        return putField("stay_duration", value);
    }

    /**
     * store_id and shop_id (the pair that follows) are separate keys with no copying between them;
     * getStoreId and getShopId each read only their own.
     */
    default TrackModelBuilder setStoreId(Object value) {
        return putField("store_id", value);
    }

    default Object getShopId() {
        return field("shop_id");
    }

    default TrackModelBuilder setShopId(Object value) {
        return putField("shop_id", value);
    }

    /**
     * Snake_case alias that calls getPageType and setPageType rather than naming page_type again,
     * so overriding the camelCase pair in an implementor also changes these.
     */
    default Object getPage_type() {
        return getPageType();
    }

    default TrackModelBuilder setPage_type(Object value) {
        return setPageType(value);
    }

    /**
     * title_text and title_list have setters only; getTitle reads the title key and sees neither,
     * nor tag_titles set near the end.
     */
    default TrackModelBuilder setTitleText(Object value) {
        return putField("title_text", value);
    }

    default TrackModelBuilder setTitleList(Object value) {
        return putField("title_list", value);
    }

    default TrackModelBuilder setCodeSource(Object value) {
        return putField("code_source", value);
    }

    default TrackModelBuilder setSubTag(Object value) {
        return putField("sub_tag", value);
    }

    default TrackModelBuilder setSuccess(Object value) {
        return putField("success", value);
    }

    default TrackModelBuilder setTag(Object value) {
        return putField("tag", value);
    }

    /**
     * tag, tag_id, tag_type and sub_tag are separate keys; tag_type may hold a TagType constant or
     * anything else, as the parameter is Object.
     */
    default TrackModelBuilder setTagId(Object value) {
        return putField("tag_id", value);
    }

    default TrackModelBuilder setTagType(Object value) {
        return putField("tag_type", value);
    }

    /**
     * target, target_display_type, target_name, target_type, target_id and target_url are separate
     * keys; target(x) and setTarget write only target.
     */
    default TrackModelBuilder setTarget(Object value) {
        return putField("target", value);
    }

    default TrackModelBuilder setTargetDisplayType(Object value) {
        return putField("target_display_type", value);
    }

    default TrackModelBuilder setTargetName(Object value) {
        return putField("target_name", value);
    }

    default TrackModelBuilder setTargetType(Object value) {
        return putField("target_type", value);
    }

    default TrackModelBuilder setTemplateId(Object value) {
        return putField("template_id", value);
    }

    default TrackModelBuilder setThirdFlag(Object value) {
        return putField("third_flag", value);
    }

    default TrackModelBuilder setTitle(Object value) {
        return putField("title", value);
    }

    /**
     * touch_x and touch_y are stored as given; no scaling, rounding or range check happens here.
     */
    default TrackModelBuilder setTouchX(Object value) {
        return putField("touch_x", value);
    }

    default TrackModelBuilder setTouchY(Object value) {
        return putField("touch_y", value);
    }

    /**
     * trace_id and track_id differ by one letter and are separate keys; only track_id has the
     * trackId(x) and setTrack_id aliases.
     */
    default TrackModelBuilder setTraceId(Object value) {
        return putField("trace_id", value);
    }

    default TrackModelBuilder setTrackId(Object value) {
        return putField("track_id", value);
    }

    default TrackModelBuilder setTrackType(Object value) {
        return putField("track_type", value);
    }

    default TrackModelBuilder setType(Object value) {
        return putField("type", value);
    }

    default TrackModelBuilder setUrl(Object value) {
        return putField("url", value);
    }

    default TrackModelBuilder setUserId(Object value) {
        return putField("user_id", value);
    }

    default TrackModelBuilder setValue(Object value) {
        return putField("value", value);
    }

    /**
     * word, words, word_from, word_source, word_request_id and display_word are separate keys, and
     * search_word_from and search_words above are different again; searchWordFrom(x) writes
     * search_word_from, not word_from.
     */
    default TrackModelBuilder setWord(Object value) {
        return putField("word", value);
    }

    default TrackModelBuilder setWordFrom(Object value) {
        return putField("word_from", value);
    }

    default TrackModelBuilder setWordRequestId(Object value) {
        return putField("word_request_id", value);
    }

    default TrackModelBuilder setWords(Object value) {
        return putField("words", value);
    }

    default TrackModelBuilder setDisplayWord(Object value) {
        return putField("display_word", value);
    }

    default TrackModelBuilder setWordSource(Object value) {
        return putField("word_source", value);
    }

    /**
     * Short forms from here on call the matching setX rather than putField, so an implementor that
     * overrides a setX changes its short form too. Only the fields listed have one; the rest are
     * set through setX. Like the setters they return TrackModelBuilder, so action(a).targetType(t)
     * chains within one part.
     */
    default TrackModelBuilder action(Object value) {
        return setAction(value);
    }

    default TrackModelBuilder actionType(Object value) {
        return setActionType(value);
    }

    default TrackModelBuilder adEndType(Object value) {
        return setAdEndType(value);
    }

    default TrackModelBuilder adId(Object value) {
        return setAdId(value);
    }

    default TrackModelBuilder adsId(Object value) {
        return setAdsId(value);
    }

    default TrackModelBuilder adsSubType(Object value) {
        return setAdsSubType(value);
    }

    default TrackModelBuilder adsType(Object value) {
        return setAdsType(value);
    }

    default TrackModelBuilder anchorId(Object value) {
        return setAnchorId(value);
    }

    default TrackModelBuilder arrangementType(Object value) {
        return setArrangementType(value);
    }

    default TrackModelBuilder displayStyle(Object value) {
        return setDisplayStyle(value);
    }

    /**
     * goodsFilters, goodsSort, names, pageNumber, positionTag, price, referuId, searchResultId,
     * searchResultTabInfo, searchWordTrackId and stockStatus call setters declared near the end;
     * Java lets a default method call one declared later.
     */
    default TrackModelBuilder goodsFilters(Object value) {
        return setGoodsFilters(value);
    }

    default TrackModelBuilder goodsId(Object value) {
        return setGoodsId(value);
    }

    default TrackModelBuilder goodsSort(Object value) {
        return setGoodsSort(value);
    }

    default TrackModelBuilder id(Object value) {
        return setId(value);
    }

    default TrackModelBuilder index(Object value) {
        return setIndex(value);
    }

    default TrackModelBuilder keyword(Object value) {
        return setKeyword(value);
    }

    default TrackModelBuilder landingPage(Object value) {
        return setLandingPage(value);
    }

    default TrackModelBuilder likeCount(Object value) {
        return setLikeCount(value);
    }

    default TrackModelBuilder name(Object value) {
        return setName(value);
    }

    default TrackModelBuilder names(Object value) {
        return setNames(value);
    }

    default TrackModelBuilder noteType(Object value) {
        return setNoteType(value);
    }

    default TrackModelBuilder objectPosition(Object value) {
        return setObjectPosition(value);
    }

    default TrackModelBuilder pageId(Object value) {
        return setPageId(value);
    }

    default TrackModelBuilder pageNumber(Object value) {
        return setPageNumber(value);
    }

    default TrackModelBuilder pageType(Object value) {
        return setPageType(value);
    }

    default TrackModelBuilder permissionName(Object value) {
        return setPermissionName(value);
    }

    default TrackModelBuilder position(Object value) {
        return setPosition(value);
    }

    default TrackModelBuilder positionTag(Object value) {
        return setPositionTag(value);
    }

    default TrackModelBuilder price(Object value) {
        return setPrice(value);
    }

    default TrackModelBuilder referPage(Object value) {
        return setReferPage(value);
    }

    default TrackModelBuilder referuId(Object value) {
        return setReferuId(value);
    }

    default TrackModelBuilder roomId(Object value) {
        return setRoomId(value);
    }

    default TrackModelBuilder searchId(Object value) {
        return setSearchId(value);
    }

    default TrackModelBuilder searchResultId(Object value) {
        return setSearchResultId(value);
    }

    default TrackModelBuilder searchResultTabInfo(Object value) {
        return setSearchResultTabInfo(value);
    }

    default TrackModelBuilder searchSource(Object value) {
        return setSearchSource(value);
    }

    default TrackModelBuilder searchWordFrom(Object value) {
        return setSearchWordFrom(value);
    }

    default TrackModelBuilder searchWordTrackId(Object value) {
        return setSearchWordTrackId(value);
    }

    default TrackModelBuilder sessionId(Object value) {
        return setSessionId(value);
    }

    default TrackModelBuilder status(Object value) {
        return setStatus(value);
    }

    default TrackModelBuilder stockStatus(Object value) {
        return setStockStatus(value);
    }

    default TrackModelBuilder target(Object value) {
        return setTarget(value);
    }

    default TrackModelBuilder targetType(Object value) {
        return setTargetType(value);
    }

    default TrackModelBuilder tagType(Object value) {
        return setTagType(value);
    }

    default TrackModelBuilder trackId(Object value) {
        return setTrackId(value);
    }

    default TrackModelBuilder type(Object value) {
        return setType(value);
    }

    default TrackModelBuilder userId(Object value) {
        return setUserId(value);
    }

    default TrackModelBuilder words(Object value) {
        return setWords(value);
    }

    /**
     * Getters are typed Object, so a caller casts to whatever type was handed to the matching
     * setter; nothing here converts a stored value.
     */
    default Object getAction() {
        return field("action");
    }

    default Object getActionType() {
        return field("action_type");
    }

    /**
     * Snake_case pairs such as getAds_id and setAds_id route through the camelCase methods, so
     * ads_id keeps a single writer. event_type, like_number, source_type, target_id and target_url
     * have only the snake_case pair, which names the key directly.
     */
    default Object getAds_id() {
        return getAdsId();
    }

    default TrackModelBuilder setAds_id(Object value) {
        return setAdsId(value);
    }

    default Object getAds_type() {
        return getAdsType();
    }

    default TrackModelBuilder setAds_type(Object value) {
        return setAdsType(value);
    }

    default Object getDisplayStyle() {
        return field("display_style");
    }

    default Object getEndType() {
        return field("end_type");
    }

    /**
     * No camelCase method exists for event_type; this pair is its only way in and out.
     */
    default Object getEvent_type() {
        return field("event_type");
    }

    default TrackModelBuilder setEvent_type(Object value) {
        return putField("event_type", value);
    }

    default Object getIndex() {
        return field("index");
    }

    /**
     * likeCount(x) writes like_count, so it never reaches this key.
     */
    default Object getLike_number() {
        return field("like_number");
    }

    default TrackModelBuilder setLike_number(Object value) {
        return putField("like_number", value);
    }

    default Object getNote_id() {
        return getNoteId();
    }

    default TrackModelBuilder setNote_id(Object value) {
        return setNoteId(value);
    }

    default Object getNote_type() {
        return getNoteType();
    }

    default TrackModelBuilder setNote_type(Object value) {
        return setNoteType(value);
    }

    default Object getPageSource() {
        return field("page_source");
    }

    default Object getPageType() {
        return field("page_type");
    }

    default Object getPosition() {
        return field("position");
    }

    /**
     * source_type, source and source_id are three keys; setSource and setSourceId never fill
     * source_type.
     */
    default Object getSource_type() {
        return field("source_type");
    }

    default TrackModelBuilder setSource_type(Object value) {
        return putField("source_type", value);
    }

    default Object getTargetType() {
        return field("target_type");
    }

    /**
     * target_id is not derived from target or id; it is filled only through setTarget_id.
     */
    default Object getTarget_id() {
        return field("target_id");
    }

    default TrackModelBuilder setTarget_id(Object value) {
        return putField("target_id", value);
    }

    default Object getTag_type() {
        return getTagType();
    }

    default TrackModelBuilder setTag_type(Object value) {
        return setTagType(value);
    }

    default Object getTarget_url() {
        return field("target_url");
    }

    default TrackModelBuilder setTarget_url(Object value) {
        return putField("target_url", value);
    }

    default Object getTrack_id() {
        return getTrackId();
    }

    default TrackModelBuilder setTrack_id(Object value) {
        return setTrackId(value);
    }

    default Object getUser_id() {
        return getUserId();
    }

    default TrackModelBuilder setUser_id(Object value) {
        return setUserId(value);
    }

    default Object getStatus() {
        return field("status");
    }

    default Object getAdEndType() {
        return field("ad_end_type");
    }

    default Object getAdId() {
        return field("ad_id");
    }

    default Object getAdsId() {
        return field("ads_id");
    }

    default Object getAdsSubType() {
        return field("ads_sub_type");
    }

    default Object getAdsType() {
        return field("ads_type");
    }

    default Object getAnchorId() {
        return field("anchor_id");
    }

    default Object getArrangement() {
        return field("arrangement");
    }

    default Object getArrangementType() {
        return field("arrangement_type");
    }

    default Object getCode() {
        return field("code");
    }

    default Object getConfig() {
        return field("config");
    }

    default Object getCouponId() {
        return field("coupon_id");
    }

    default Object getCplId() {
        return field("cpl_id");
    }

    default Object getDisplayIndex() {
        return field("display_index");
    }

    default Object getDuration() {
        return field("duration");
    }

    default Object getDurationMs() {
        return field("duration_ms");
    }

    default Object getEntryType() {
        return field("entry_type");
    }

    default Object getErrorMsg() {
        return field("error_msg");
    }

    default Object getExtraInfo() {
        return field("extra_info");
    }

    default Object getExtraParams() {
        return field("extra_params");
    }

    default Object getExtraWord() {
        return field("extra_word");
    }

    default Object getFileId() {
        return field("file_id");
    }

    default Object getFilterOptions() {
        return field("filter_options");
    }

    default Object getFilterValue() {
        return field("filter_value");
    }

    default Object getFilters() {
        return field("filters");
    }

    default Object getFirstFlag() {
        return field("first_flag");
    }

    default Object getFlag() {
        return field("flag");
    }

    default Object getFourthFlag() {
        return field("fourth_flag");
    }

    default Object getGoodsId() {
        return field("goods_id");
    }

    default Object getGroupId() {
        return field("group_id");
    }

    /**
     * The bare id key; every other key ending in _id, such as item_id or user_id, is separate, and
     * id(x) writes only here.
     */
    default Object getId() {
        return field("id");
    }

    default Object getInfo() {
        return field("info");
    }

    default Object getItemId() {
        return field("item_id");
    }

    default Object getItemPosition() {
        return field("item_position");
    }

    default Object getKeyword() {
        return field("keyword");
    }

    default Object getKeywords() {
        return field("keywords");
    }

    default Object getLabel() {
        return field("label");
    }

    default Object getLandingPage() {
        return field("landing_page");
    }

    default Object getLandingPageId() {
        return field("landing_page_id");
    }

    default Object getLandingPageUrl() {
        return field("landing_page_url");
    }

    default Object getLandingUrl() {
        return field("landing_url");
    }

    default Object getLikeCount() {
        return field("like_count");
    }

    default Object getLink() {
        return field("link");
    }

    default Object getLiveId() {
        return field("live_id");
    }

    default Object getMediaType() {
        return field("media_type");
    }

    default Object getName() {
        return field("name");
    }

    default Object getNewPrice() {
        return field("new_price");
    }

    default Object getNoteId() {
        return field("note_id");
    }

    default Object getNoteIds() {
        return field("note_ids");
    }

    default Object getNoteType() {
        return field("note_type");
    }

    default Object getObjectPosition() {
        return field("object_position");
    }

    default Object getOriginNoteId() {
        return field("origin_note_id");
    }

    default Object getOriginPrice() {
        return field("origin_price");
    }

    default Object getPage() {
        return field("page");
    }

    default Object getPageId() {
        return field("page_id");
    }

    default Object getPageInstance() {
        return field("page_instance");
    }

    default Object getPageInstanceId() {
        return field("page_instance_id");
    }

    default Object getPageName() {
        return field("page_name");
    }

    default Object getPermission() {
        return field("permission");
    }

    default Object getPermissionName() {
        return field("permission_name");
    }

    default Object getPointId() {
        return field("point_id");
    }

    default Object getQuestionId() {
        return field("question_id");
    }

    default Object getRecommendType() {
        return field("recommend_type");
    }

    default Object getReferPage() {
        return field("refer_page");
    }

    default Object getResultType() {
        return field("result_type");
    }

    default Object getRoomId() {
        return field("room_id");
    }

    default Object getSearchId() {
        return field("search_id");
    }

    default Object getSearchResultGroupId() {
        return field("search_result_group_id");
    }

    default Object getSearchSource() {
        return field("search_source");
    }

    default Object getSearchWordFrom() {
        return field("search_word_from");
    }

    default Object getSearchWords() {
        return field("search_words");
    }

    default Object getSecondFlag() {
        return field("second_flag");
    }

    default Object getSessionId() {
        return field("session_id");
    }

    default Object getSort() {
        return field("sort");
    }

    default Object getSortType() {
        return field("sort_type");
    }

    default Object getSource() {
        return field("source");
    }

    default Object getSourceId() {
        return field("source_id");
    }

    default Object getSplId() {
        return field("spl_id");
    }

    default Object getStoreId() {
        return field("store_id");
    }

    default Object getSubTag() {
        return field("sub_tag");
    }

    default Object getSuccess() {
        return field("success");
    }

    default Object getTag() {
        return field("tag");
    }

    default Object getTagId() {
        return field("tag_id");
    }

    default Object getTagType() {
        return field("tag_type");
    }

    default Object getTarget() {
        return field("target");
    }

    default Object getTargetName() {
        return field("target_name");
    }

    default Object getTemplateId() {
        return field("template_id");
    }

    default Object getThirdFlag() {
        return field("third_flag");
    }

    default Object getTitle() {
        return field("title");
    }

    default Object getTouchX() {
        return field("touch_x");
    }

    default Object getTouchY() {
        return field("touch_y");
    }

    default Object getTraceId() {
        return field("trace_id");
    }

    default Object getTrackId() {
        return field("track_id");
    }

    default Object getTrackType() {
        return field("track_type");
    }

    default Object getType() {
        return field("type");
    }

    default Object getUrl() {
        return field("url");
    }

    default Object getUserId() {
        return field("user_id");
    }

    default Object getValue() {
        return field("value");
    }

    default Object getWord() {
        return field("word");
    }

    default Object getWordFrom() {
        return field("word_from");
    }

    default Object getWordRequestId() {
        return field("word_request_id");
    }

    default Object getWords() {
        return field("words");
    }

    default Object getDisplayWord() {
        return field("display_word");
    }

    /**
     * The pairs from here back the short forms declared above; each writes its own key through
     * putField, so a short form like price(x) ends at price through setPrice.
     */
    default Object getGoodsFilters() {
        return field("goods_filters");
    }

    default TrackModelBuilder setGoodsFilters(Object value) {
        return putField("goods_filters", value);
    }

    default Object getGoodsSort() {
        return field("goods_sort");
    }

    default TrackModelBuilder setGoodsSort(Object value) {
        return putField("goods_sort", value);
    }

    default Object getNames() {
        return field("names");
    }

    default TrackModelBuilder setNames(Object value) {
        return putField("names", value);
    }

    default Object getPageNumber() {
        return field("page_number");
    }

    default TrackModelBuilder setPageNumber(Object value) {
        return putField("page_number", value);
    }

    default Object getPositionTag() {
        return field("position_tag");
    }

    default TrackModelBuilder setPositionTag(Object value) {
        return putField("position_tag", value);
    }

    default Object getPrice() {
        return field("price");
    }

    default TrackModelBuilder setPrice(Object value) {
        return putField("price", value);
    }

    default Object getReferuId() {
        return field("referu_id");
    }

    default TrackModelBuilder setReferuId(Object value) {
        return putField("referu_id", value);
    }

    default Object getSearchResultId() {
        return field("search_result_id");
    }

    default TrackModelBuilder setSearchResultId(Object value) {
        return putField("search_result_id", value);
    }

    default Object getSearchResultTabInfo() {
        return field("search_result_tab_info");
    }

    default TrackModelBuilder setSearchResultTabInfo(Object value) {
        return putField("search_result_tab_info", value);
    }

    default Object getSearchWordTrackId() {
        return field("search_word_track_id");
    }

    default TrackModelBuilder setSearchWordTrackId(Object value) {
        return putField("search_word_track_id", value);
    }

    /**
     * stock_status accepts any Object, for example a StockStatus constant, and stockStatus(x)
     * above routes here.
     */
    default Object getStockStatus() {
        return field("stock_status");
    }

    default TrackModelBuilder setStockStatus(Object value) {
        return putField("stock_status", value);
    }

    /**
     * Appends one value to ads_ids through addField; repeated calls add in call order, so
     * addAdsId(b) then addAdsId(c) leaves b before c.
     */
    default TrackModelBuilder addAdsId(Object value) {
        return addField("ads_ids", value);
    }

    /**
     * Bulk form via addAllField: a null iterable adds nothing, and new elements come after any
     * added earlier by addAdsId.
     */
    default TrackModelBuilder addAllAdsIds(Iterable<?> values) {
        return addAllField("ads_ids", values);
    }

    /**
     * local_ads_ids is the only repeated key with a clear helper (clearLocalAdsIds below); to
     * empty ads_ids or show_ads_ids, call clearField with that key.
     */
    default TrackModelBuilder addLocalAdsId(Object value) {
        return addField("local_ads_ids", value);
    }

    default TrackModelBuilder addAllLocalAdsIds(Iterable<?> values) {
        return addAllField("local_ads_ids", values);
    }

    default TrackModelBuilder addShowAdsId(Object value) {
        return addField("show_ads_ids", value);
    }

    default TrackModelBuilder addAllShowAdsIds(Iterable<?> values) {
        return addAllField("show_ads_ids", values);
    }

    /**
     * filter_params, result_tags and result_words have bulk adders only; a single value goes in
     * through addField with the key.
     */
    default TrackModelBuilder addAllFilterParams(Iterable<?> values) {
        return addAllField("filter_params", values);
    }

    default TrackModelBuilder addAllResultTags(Iterable<?> values) {
        return addAllField("result_tags", values);
    }

    default TrackModelBuilder addAllResultWords(Iterable<?> values) {
        return addAllField("result_words", values);
    }

    /**
     * Clears local_ads_ids through clearField, so clearLocalAdsIds() then addLocalAdsId(x) starts
     * the list over with x alone, while ads_ids and show_ads_ids keep their values.
     */
    default TrackModelBuilder clearLocalAdsIds() {
        return clearField("local_ads_ids");
    }

    // click_url and item_index (setX, getX), module and tag_titles (setX, x, getX).

    default TrackModelBuilder setClickUrl(Object value) {
        // click_url is another URL key, separate from url, link, landing_url, landing_page_url and
        // target_url.
        return putField("click_url", value);
    }

    default Object getClickUrl() {
        return field("click_url");
    }

    /**
     * item_index is its own key, apart from index and item_position.
     */
    default TrackModelBuilder setItemIndex(Object value) {
        return putField("item_index", value);
    }

    default Object getItemIndex() {
        return field("item_index");
    }

    default TrackModelBuilder setModule(Object value) {
        return putField("module", value);
    }

    /**
     * Short form through setModule, so module shares one key with it, as the earlier short forms
     * do.
     */
    default TrackModelBuilder module(Object value) {
        return setModule(value);
    }

    default Object getModule() {
        return field("module");
    }

    /**
     * tag_titles is a key of its own, apart from title, title_text, title_list and tag.
     */
    default TrackModelBuilder setTagTitles(Object value) {
        return putField("tag_titles", value);
    }

    default TrackModelBuilder tagTitles(Object value) {
        return setTagTitles(value);
    }

    default Object getTagTitles() {
        return field("tag_titles");
    }
}
