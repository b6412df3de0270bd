package com.lorvodex.lanbevio.search.net;

import com.lorvodex.lanbevio.entities.SearchConfigs;
import com.lorvodex.lanbevio.entities.StoreSearchConfigs;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.common.alioth.helper.LayoutParamsFactory;
import lanbevio.search.model.ClaimCouponResult;
import lanbevio.search.model.LocalFeedPoi;
import lanbevio.search.model.LocalFeedPoiSearchItem;
import lanbevio.search.model.OneBoxBean;
import lanbevio.search.model.RedDotInfo;
import lanbevio.search.model.SearchAutoCompleteWrapInfo;
import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SearchItemsResponse;
import lanbevio.search.model.SearchRecommendGoods;
import lanbevio.search.model.SearchRecommendUserBean;
import lanbevio.search.model.SearchResultPage;
import lanbevio.search.model.SearchTrending;
import lanbevio.search.model.SearchUserResult;
import lanbevio.search.model.SnsTrendingHotListMenu;
import lanbevio.search.model.StoreSearchTrending;
import lanbevio.search.model.TrendingBoardList;
import lib.common.alioth.model.leaderboard.LeaderboardEntranceInfo;
import app.search.bean.tag.RecommendTrendingTagGroup;
import search.model.OneboxHolder;
import lib.common.alioth.page.result.goods.coupon.CouponWidgetInfo;
import lib.common.alioth.page.result.goods.filter.GoodsFilterResult;
import app.share.entities.FollowResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Request definitions for search endpoints; each method returns an r stream, and parameter names
 * map directly to query, field or body keys.
 */
public interface LanbevioServices {

    /** Default-argument bridges: each bit set in mask replaces that argument with its default. */
    final class DefaultImpls {
        /**
         * Mask bit 2 is the second argument, wordRequestId; a non-null marker always throws.
         */
        public static Observable getResultNoteFilterWithDefaults(LanbevioServices lanbevioServices, Map map, String wordRequestId, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 2) != 0) {
                    // An empty string is still sent as the word_request_id parameter rather than
                    // dropped.
                    wordRequestId = "";
                }
                return lanbevioServices.getResultNoteFilter(map, wordRequestId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getResultNoteFilter");
        }

        public static Observable searchAllGoodsWithDefaults(LanbevioServices lanbevioServices, String keyword, String filters, int page, int size, String sort, String source, String searchId, int pagePos, String storeId, String geo, int mask, Object marker) {
            if (marker == null) {
                // Bit 256 (1 << 8) is the ninth argument, storeId; all other arguments are passed
                // unchanged.
                if ((mask & 256) != 0) {
                    storeId = "";
                }
                return lanbevioServices.searchAllGoods(keyword, filters, page, size, sort, source, searchId, pagePos, storeId, geo);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchAllGoods");
        }

        public static Observable getNoteRecommendsWithDefaults(LanbevioServices lanbevioServices, String keyword, String source, String wordRequestId, String geo, int mask, Object marker) {
            if (marker == null) {
                // Bit 8 is the fourth argument, so geo is read from LayoutParamsFactory at call
                // time, not captured once.
                if ((mask & 8) != 0) {
                    geo = LayoutParamsFactory.INSTANCE.getGeo();
                }
                return lanbevioServices.getNoteRecommends(keyword, source, wordRequestId, geo);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNoteRecommends");
        }

        public static Observable getRecommendUserWithDefaults(LanbevioServices lanbevioServices, String keyword, String searchId, int page, int pageSize, int mask, Object marker) {
            if (marker == null) {
                // Bit 8 is the fourth argument, so the default page size is 20 whatever page is
                // asked for.
                if ((mask & 8) != 0) {
                    pageSize = 20;
                }
                return lanbevioServices.getRecommendUser(keyword, searchId, page, pageSize);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecommendUser");
        }
    }

    /**
     * Form-encoded POST; every @Field value is sent as a form field, not in the query string.
     */
    @FormUrlEncoded
    @o_2("/api/store/ps/coupon/claim")
    Observable<ClaimCouponResult> claimCoupon(@c_2("keyword") String keyword, @c_2("coupon_id_list") String couponIdList, @c_2("track_id") String trackId);

    /**
     * Annotated with DELETE rather than GET, so it uses a different HTTP method from the other lookups on
     * this interface.
     */
    @b("/api/sns/v1/recommend")
    Observable<FollowResult> dislikeRecommendNote(@t("target_id") String targetId, @t("type") String type, @t("feedback_type") String feedbackType, @t("note_id") String noteId);

    @f("api/store/ps/coupon/widget/v2")
    Observable<CouponWidgetInfo> fetchCouponInfo(@t("keyword") String keyword);

    @f("/api/store/ps/recommend_info/v2")
    Observable<List<SearchRecommendGoods>> getGoodsRecommends(@t("keyword") String keyword, @t("search_id") String searchId, @t("geo") String geo, @t("preview_ad") String previewAd);

    @f("/api/sns/v1/search/leaderboard_entrance")
    Observable<LeaderboardEntranceInfo> getLeadboardEntranceData(@t("search_session_id") String searchSessionId);

    @f("api/sns/v1/localfeed/map/hot_poi")
    Observable<List<LocalFeedPoi>> getLocalFeedHotPoi();

    /**
     * page_size is sent as a String here, unlike the int page sizes elsewhere.
     */
    @f("api/sns/v1/localfeed/map/search_poi")
    Observable<List<LocalFeedPoiSearchItem>> getLocalFeedPoiRecommends(@t("keyword") String keyword, @t("page_size") String pageSize, @t("cursor") int cursor);

    @f("/api/sns/v4/search/notes/recommend_info")
    Observable<List<OneBoxBean>> getNoteRecommendInfoV4(@t("keyword") String keyword, @t("search_id") String searchId, @t("geo") String geo, @t("api_extra") String apiExtra, @t("preview_ad") String previewAd);

    @f("api/sns/v4/search/recommend")
    Observable<SearchAutoCompleteWrapInfo> getNoteRecommends(@t("keyword") String keyword, @t("source") String source, @t("word_request_id") String wordRequestId, @t("geo") String geo);

    @f("/api/sns/v1/search/user/suggest")
    Observable<SearchRecommendUserBean> getRecommendUser(@t("keyword") String keyword, @t("search_id") String searchId, @t("page") int page, @t("page_size") int pageSize);

    @f("/api/store/ps/tabdot/query")
    Observable<RedDotInfo> getResultGoodsTabDot(@t("keyword") String keyword);

    /**
     * Entries in the map become query parameters next to word_request_id.
     */
    @f("api/sns/v2/search/filter")
    Observable<List<ResultNoteFilterTagGroup>> getResultNoteFilter(@QueryMap Map<String, String> map, @t("word_request_id") String wordRequestId);

    @f("api/sns/v4/search/trending")
    Observable<SearchTrending> getSnsSearchTrending(@t("source") String source);

    @f("/api/sns/v1/search/board_info")
    Observable<TrendingBoardList> getSnsTrendingHotBoardList(@t("board_id") String boardId);

    @f("/api/sns/v1/search/board_list")
    Observable<SnsTrendingHotListMenu> getSnsTrendingHotListMenu();

    @f("/api/store/ps/trending/v3")
    Observable<StoreSearchTrending> getStoreSearchTrending(@t("source") String source);

    @f("/api/store/ps/in_store_trending/v1")
    Observable<RecommendTrendingTagGroup> getStoreTrending(@t("source") String source, @t("store_id") String storeId);

    @f("/api/store/ps/filter/reddot/cancel")
    Observable<Object> goodsTabFilterRedDotClicked();

    /**
     * The holder is serialized as the request body.
     */
    @o_2("/api/sns/v1/search/notes/recommend_info/feedback")
    Observable<Object> postOneBoxAnimationFeedback(@Body OneboxHolder oneboxHolder);

    @f("/api/store/ps/tabdot/cancel")
    Observable<Object> resultGoodsTabDotClicked(@t("type") String type);

    /**
     * Shares its path with searchGoodsBetaCount, which sends only keyword, size, filters and
     * source.
     */
    @f("/api/store/ps/products/v3")
    Observable<SearchGoodsResponse> searchAllGoods(@t("keyword") String keyword, @t("filters") String filters, @t("page") int page, @t("size") int size, @t("sort") String sort, @t("source") String source, @t("search_id") String searchId, @t("page_pos") int pagePos, @t("store_id") String storeId, @t("geo") String geo);

    @f("/api/store/ps/products/v3")
    Observable<SearchGoodsResponse> searchGoodsBetaCount(@t("keyword") String keyword, @t("size") int size, @t("filters") String filters, @t("source") String source);

    @f("/api/sns/v1/search/entity_goods")
    Observable<SearchItemsResponse> searchGoodsEntity(@t("keyword") String keyword, @t("filters") String filters, @t("page") int page, @t("page_size") int pageSize, @t("sort") String sort, @t("source") String source, @t("search_id") String searchId, @t("buyable") int buyable, @t("red_heart") int redHeart);

    /**
     * Same path as searchGoodsEntity, but without page, sort or search_id, and with red_heart
     * before buyable.
     */
    @f("/api/sns/v1/search/entity_goods")
    Observable<SearchItemsResponse> searchGoodsEntityCount(@t("keyword") String keyword, @t("filters") String filters, @t("page_size") int pageSize, @t("source") String source, @t("red_heart") int redHeart, @t("buyable") int buyable);

    @f("/api/sns/v1/search/goods/filter")
    Observable<ArrayList<ResultSkuFilterTagGroup>> searchGoodsEntityFilterRefactor(@t("keyword") String keyword, @t("filters") String filters, @t("source") String source);

    @f("/api/store/ps/filters/v2")
    Observable<GoodsFilterResult> searchGoodsFiltersRefactor(@t("keyword") String keyword, @t("filters") String filters, @t("source") String source);

    @f("api/sns/v10/search/notes")
    Observable<SearchResultPage> searchSnsNotes(@t("keyword") String keyword, @t("filters") String filters, @t("sort") String sort, @t("page") int page, @t("page_size") int pageSize, @t("source") String source, @t("search_id") String searchId, @t("session_id") String sessionId, @t("api_extra") String apiExtra, @t("page_pos") int pagePos, @t("pin_note_id") String pinNoteId, @t("allow_rewrite") int allowRewrite, @t("geo") String geo, @t("word_request_id") String wordRequestId, @t("clicked_card") String clickedCard);

    @f("/api/sns/v3/search/user")
    Observable<SearchUserResult> searchUser(@t("keyword") String keyword, @t("page") int page, @t("page_size") int pageSize, @t("search_id") String searchId);

    @f("api/sns/v1/search/placeholder")
    Observable<SearchConfigs> updateSnsPlaceHolderConfig(@t("is_new_user") boolean isNewUser);

    @f("/api/store/ps/placeholder")
    Observable<StoreSearchConfigs> updateStorePlaceHolderConfig();
}
