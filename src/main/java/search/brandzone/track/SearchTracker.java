/*
 * Turns search-related values into tracking enums and sends search tracking events. The to* and
 * parse* methods map source enums and strings to tracking enums; a value they do not list falls
 * back to UNRECOGNIZED, or to tag_poi_poi_null for POI tags. trackSearchWord and trackTabClick
 * build a TrackEventBuilder from the single-section filler lambdas in this package and then call
 * track(). The GlobalSearchParams trackSearch feeds a TrackBuilder instead and ends with flush().
 * The $default helpers replace each argument whose mask bit is set with null or -1 before
 * delegating.
 */
package search.brandzone.track;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import lanbevio.search.model.SearchActionType;
import poi.model.PoiCategory;
import search.page.FeedSource;
import search.result.page.ResultType;

import app.track.event.model.TrackEventBuilder;
import android.text.TextUtils;

import app.track.event.model.SearchWordFrom;
import app.track.event.model.TagType;
import app.track.event.model.NoteType;
import app.track.event.model.PageType;

public final class SearchTracker {
    /**
     * Every method here is static, so a call made through INSTANCE runs the same code as a call
     * made through the class.
     */
    public static final SearchTracker INSTANCE = new SearchTracker();

    public static SearchWordFrom toSearchWordFrom(SearchActionType wordFrom) {
        // The null check comes before the switch, because switching on a null enum would throw a
        // NullPointerException that does not name the parameter.
        Intrinsics.checkParameterIsNotNull(wordFrom, "wordFrom");
        switch (wordFrom) {
            case CONFIRM:
                return SearchWordFrom.SEARCH_WORD_FROM_CONFIRM;
            case HISTORY:
                return SearchWordFrom.SEARCH_WORD_FROM_HISTORY;
            case TRENDING:
                return SearchWordFrom.SEARCH_WORD_FROM_TRENDING;
            case AUTO_COMPLETE:
                return SearchWordFrom.SEARCH_WORD_FROM_AUTO_COMPLETE;
            case RECOMMEND_WORD:
                return SearchWordFrom.SEARCH_WORD_FROM_RECOMMEND_QUERY;
            case ZEROORLESS_RECOMMEND_WORD:
                return SearchWordFrom.SEARCH_WORD_FROM_RECOMMEND_QUERY_FOR_LESS_RESULT;
            case CLASSIFICATION:
                return SearchWordFrom.SEARCH_WORD_FROM_CLASSIFICATION_PAGE;
            case SEARCH_WORD_DEFAULT:
                return SearchWordFrom.SEARCH_WORD_FROM_DEFAULT;
            case EXPLORE_FEED:
                return SearchWordFrom.SEARCH_WORD_FROM_HOMEFEED;
            case PROMOTION_NOTIFICATION:
                return SearchWordFrom.SEARCH_WORD_FROM_PUSH;
            case POPULARITY_LIST:
                return SearchWordFrom.SEARCH_WORD_FROM_RANKING_PAGE;
            case GRAPHIC_TRENDING:
                return SearchWordFrom.SEARCH_WORD_FROM_GRAPHIC_TRENDING;
            case SPLASH_ADS:
                return SearchWordFrom.SEARCH_WORD_FROM_SPLASHADS;
            case TREND_FEED:
                return SearchWordFrom.SEARCH_WORD_FROM_TREND_FEED;
            case REPEAT_SEARCH_PUSH:
                return SearchWordFrom.SEARCH_WORD_FROM_REPEAT_SEARCH_PUSH;
            case SEARCH_WORD_FROM_CLICK_SEARCH:
                return SearchWordFrom.SEARCH_WORD_FROM_CLICK_NOTE_SEARCH;
            case SEARCH_WORD_FROM_CLICK_NOTE_FEED:
                return SearchWordFrom.SEARCH_WORD_FROM_CLICK_NOTE_FEED;
            // Any constant not listed, for example PRODUCT_CATEGORY, is reported as UNRECOGNIZED.
            default:
                return SearchWordFrom.UNRECOGNIZED;
        }
    }

    public static SearchWordFrom parseSearchWordFrom(String wordFrom) {
        // This is the string form of toSearchWordFrom: the checks run in order and the first match
        // wins. TREND_FEED, REPEAT_SEARCH_PUSH and the two click sources are not checked, so their
        // string values come back as UNRECOGNIZED.
        Intrinsics.checkParameterIsNotNull(wordFrom, "wordFrom");
        if (Intrinsics.areEqual(wordFrom, SearchActionType.CONFIRM.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_CONFIRM;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.HISTORY.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_HISTORY;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.TRENDING.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_TRENDING;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.AUTO_COMPLETE.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_AUTO_COMPLETE;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.RECOMMEND_WORD.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_RECOMMEND_QUERY;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.ZEROORLESS_RECOMMEND_WORD.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_RECOMMEND_QUERY_FOR_LESS_RESULT;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.CLASSIFICATION.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_CLASSIFICATION_PAGE;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.SEARCH_WORD_DEFAULT.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_DEFAULT;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.EXPLORE_FEED.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_HOMEFEED;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.PROMOTION_NOTIFICATION.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_PUSH;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.POPULARITY_LIST.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_RANKING_PAGE;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.GRAPHIC_TRENDING.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_GRAPHIC_TRENDING;
        }
        if (Intrinsics.areEqual(wordFrom, SearchActionType.SPLASH_ADS.getStrValue())) {
            return SearchWordFrom.SEARCH_WORD_FROM_SPLASHADS;
        }
        return SearchWordFrom.UNRECOGNIZED;
    }

    public static NoteType toNoteType(String noteType) {
        // A null note type returns UNRECOGNIZED instead of throwing.
        if (noteType != null) {
            // The hash narrows the candidates and equals confirms the match. "normal" maps to
            // short_note, "multi" to long_note and "video" to video_note. Matching is
            // case-sensitive, so "Video" returns UNRECOGNIZED.
            int hashCode = noteType.hashCode();
            if (hashCode != -1039745817) {
                if (hashCode != 104256825) {
                    if (hashCode == 112202875 && noteType.equals("video")) {
                        return NoteType.video_note;
                    }
                } else if (noteType.equals("multi")) {
                    return NoteType.long_note;
                }
            } else if (noteType.equals("normal")) {
                return NoteType.short_note;
            }
        }
        return NoteType.UNRECOGNIZED;
    }

    public static TagType toPoiTag(PoiCategory poiCategory) {
        // The null check comes before the switch, so a null category throws an exception that
        // names the parameter.
        Intrinsics.checkParameterIsNotNull(poiCategory, "category");
        switch (poiCategory) {
            case COUNTRY:
                return TagType.tag_poi_country;
            case PROVINCE:
                return TagType.tag_poi_province;
            case CITY:
                return TagType.tag_poi_city;
            case DISTRICT:
                return TagType.tag_poi_district;
            case DESTINATION:
                return TagType.tag_poi_destination;
            case BUSINESS_HUB:
                return TagType.tag_poi_business_hub;
            case SHOPPING:
                return TagType.tag_poi_shopping;
            case HOTEL:
                return TagType.tag_poi_hotel;
            case RESTAURANT:
                return TagType.tag_poi_restaurant;
            case SCENE:
                return TagType.tag_poi_scene;
            case AMUSEMENT:
                return TagType.tag_poi_amusement;
            case OTHER:
                return TagType.tag_poi_other;
            default:
                // A category not listed maps to the explicit null tag, not to UNRECOGNIZED.
                return TagType.tag_poi_poi_null;
        }
    }

    public static PageType toResultType(ResultType resultType) {
        Intrinsics.checkParameterIsNotNull(resultType, "type");
        // The EventReporter table turns the ordinal into a code. Code 1 gives notes, 2 goods, 3
        // users, 4 spvs and 5 pois.
        int i = EventReporter.RESULT_TYPE_CASES[resultType.ordinal()];
        if (i == 1) {
            return PageType.search_result_notes;
        }
        if (i == 2) {
            return PageType.search_result_goods;
        }
        if (i == 3) {
            return PageType.search_result_users;
        }
        if (i != 4) {
            if (i == 5) {
                return PageType.search_result_pois;
            }
            // Any code outside 1 to 5 throws instead of falling back to a default, so every result
            // type used for tracking needs an entry in that table.
            throw new NoWhenBranchMatchedException();
        }
        return PageType.search_result_spvs;
    }

    public static void trackSearchWord(String keyword, SearchActionType wordFrom, String sourceId, ResultType landingPage, FeedSource trendingType, String secondaryWord, Integer position, String extraWord, String extraInfo, String positionLabel) {
        // keyword, wordFrom, landingPage and trendingType must be non-null. A null sourceId,
        // position, extraWord, extraInfo or positionLabel leaves its field unset. secondaryWord is
        // passed on as given.
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Intrinsics.checkParameterIsNotNull(wordFrom, "wordFrom");
        Intrinsics.checkParameterIsNotNull(landingPage, "landingPage");
        Intrinsics.checkParameterIsNotNull(trendingType, "trendingType");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        // Each with* call receives a filler that writes one section of the event: the ad target,
        // the page, the search target, the extra info and the position.
        trackEventBuilder.withEventTarget(new WordFromDisplayStyle(wordFrom));
        trackEventBuilder.withPage(new TrendingTypeSource(trendingType));
        trackEventBuilder.withSearchTarget(new SearchEventFiller(wordFrom, keyword, secondaryWord, landingPage, extraWord, extraInfo));
        trackEventBuilder.withExtraInfo(new SourceIdTrack(sourceId));
        trackEventBuilder.withPosition(new ResultCountTrack(position, positionLabel));
        trackEventBuilder.track();
    }

    public static void trackTabClick(String tabName) {
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.withPage(NotesResultTrack.INSTANCE);
        trackEventBuilder.withEventTarget(DarkModeTrack.INSTANCE);
        // tabName is already known to be non-null here, so this check only catches the empty
        // string. In that case the event is sent with no position section.
        if (TextUtils.isEmpty(tabName)) {
            trackEventBuilder.track();
            return;
        }
        // A non-empty name is sent as the label of the position section.
        trackEventBuilder.withPosition(new TabNameTrack(tabName));
        trackEventBuilder.track();
    }

    public static void trackSearch(GlobalSearchParams globalSearchParams, int pageIndex) {
        Intrinsics.checkParameterIsNotNull(globalSearchParams, "searchParams");
        TrackBuilder trackBuilder = new TrackBuilder();
        // Every filler here reads the same params object when the builder invokes it.
        trackBuilder.trackStoreBlock(new SearchParamsWordFromTrack(globalSearchParams));
        trackBuilder.trackResultBlock(SellerEntryTrack.INSTANCE);
        trackBuilder.trackSearchWordBlock(new KeywordTrack(globalSearchParams));
        trackBuilder.trackShopBlock(new StoreIdTrack(globalSearchParams));
        // -1 means there is no page number, so the tag block is left out. An index of 0 or more is
        // sent one-based through PageNumberTrack.
        if (pageIndex != -1) {
            trackBuilder.trackTagBlock(new PageNumberTrack(pageIndex));
        }
        trackBuilder.flush();
    }

    public static /* synthetic */ void trackSearch$default(SearchTracker searchTracker, GlobalSearchParams globalSearchParams, int pageIndex, int mask, Object obj) {
        // Mask bit 2 marks pageIndex as omitted, and it then becomes -1.
        if ((mask & 2) != 0) {
            pageIndex = -1;
        }
        searchTracker.trackSearch(globalSearchParams, pageIndex);
    }

    public static /* synthetic */ void trackSearchWord$default(SearchTracker searchTracker, String keyword, SearchActionType wordFrom, String sourceId, ResultType landingPage, FeedSource trendingType, String secondaryWord, Integer position, String extraWord, String extraInfo, String positionLabel, int mask, Object obj) {
        // Bits 4, 32, 64, 128, 256 and 512 set sourceId, secondaryWord, position, extraWord,
        // extraInfo and positionLabel to null. The required arguments have no bit. Example: mask
        // 68, which is 4 plus 64, passes null for sourceId and position and keeps the rest.
        searchTracker.trackSearchWord(keyword, wordFrom, (mask & 4) != 0 ? null : sourceId, landingPage, trendingType, (mask & 32) != 0 ? null : secondaryWord, (mask & 64) != 0 ? null : position, (mask & 128) != 0 ? null : extraWord, (mask & 256) != 0 ? null : extraInfo, (mask & 512) != 0 ? null : positionLabel);
    }

    /** trackSearch without a page number. */
    public static void trackSearch(GlobalSearchParams globalSearchParams) {
        // This is the same -1 that the $default helper uses, so both routes leave out the page
        // number block.
        trackSearch(globalSearchParams, -1);
    }

    /** Sends a tap on a search bar that opens the search from the page referPage. */
    public static void trackSearch(String referPage) {
        // The raw field names are written through putField instead of typed setters. referPage is
        // not null-checked and is written as given.
        new TrackEventBuilder()
                .withEvent(event -> {
                    event.putField("action", "search_entry_click");
                    return Unit.INSTANCE;
                })
                .withPage(page -> {
                    page.putField("page_instance", referPage);
                    return Unit.INSTANCE;
                })
                .track();
    }
}
