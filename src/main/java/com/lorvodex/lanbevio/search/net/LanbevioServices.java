/*
 * Declares the search HTTP API as a Retrofit interface. Each method maps to one endpoint, and its
 * parameters become query fields, form fields or a request body. Every call returns an RxJava
 * Observable, so nothing is sent until a caller subscribes. DefaultImpls supplies static bridges
 * that fill in defaults for four of these calls and then delegate to the interface method on the
 * instance passed in. Two pairs of methods share an endpoint but send different parameter sets.
 */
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
import app.search.rank.RankEntryList;
import app.search.bean.tag.RecommendTrendingTagGroup;
import search.model.OneboxHolder;
import app.search.goods.ResultGoodsCouponsInfoV2;
import search.goods.filter.GoodsFilterData;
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

public interface LanbevioServices {

    /** Default-argument bridges: each bit set in mask replaces that argument with its default. */
    final class DefaultImpls {
        /**
         * Example: mask 2 (bit 1, the second argument) with wordRequestId "abc" sends
         * word_request_id empty, while mask 0 passes "abc" unchanged. A non-null marker always
         * throws instead of calling the service.
         */
        public static Observable getResultNoteFilterWithDefaults(LanbevioServices lanbevioServices, Map map, String wordRequestId, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 2) != 0) {
                    wordRequestId = "";
                }
                return lanbevioServices.getResultNoteFilter(map, wordRequestId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getResultNoteFilter");
        }

        /**
         * Bit 256 is 1 shifted left by 8, which matches storeId as the ninth argument when keyword
         * counts as the first. No other argument has a default here, so other mask bits change
         * nothing.
         */
        public static Observable searchAllGoodsWithDefaults(LanbevioServices lanbevioServices, String keyword, String filters, int page, int size, String sort, String source, String searchId, int pagePos, String storeId, String geo, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 256) != 0) {
                    storeId = "";
                }
                return lanbevioServices.searchAllGoods(keyword, filters, page, size, sort, source, searchId, pagePos, storeId, geo);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchAllGoods");
        }

        /**
         * Bit 8 selects geo, the fourth argument. The default is read from LayoutParamsFactory at
         * call time, so each call picks up the current value.
         */
        public static Observable getNoteRecommendsWithDefaults(LanbevioServices lanbevioServices, String keyword, String source, String wordRequestId, String geo, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 8) != 0) {
                    geo = LayoutParamsFactory.INSTANCE.getGeo();
                }
                return lanbevioServices.getNoteRecommends(keyword, source, wordRequestId, geo);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNoteRecommends");
        }

        /**
         * Bit 8 selects pageSize, the fourth argument. Example: getRecommendUserWithDefaults(api,
         * "k", "s", 1, 0, 8, null) requests page 1 with page_size 20, not 0.
         */
        public static Observable getRecommendUserWithDefaults(LanbevioServices lanbevioServices, String keyword, String searchId, int page, int pageSize, int mask, Object marker) {
            if (marker == null) {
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
    @POST("/api/store/ps/coupon/claim")
    Observable<ClaimCouponResult> claimCoupon(@Field("keyword") String keyword, @Field("coupon_id_list") String couponIdList, @Field("track_id") String trackId);

    /**
     * Annotated with DELETE rather than GET, so it uses a different HTTP method from the other lookups on
     * this interface.
     */
    @DELETE("/api/sns/v1/recommend")
    Observable<FollowResult> dislikeRecommendNote(@Query("target_id") String targetId, @Query("type") String type, @Query("feedback_type") String feedbackType, @Query("note_id") String noteId);

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path, whereas
     * slash-prefixed paths replace that path. The two forms reach the same place only when the
     * base URL has no path beyond the host.
     */
    @GET("api/store/ps/coupon/widget/v2")
    Observable<ResultGoodsCouponsInfoV2> fetchCouponInfo(@Query("keyword") String keyword);

    @GET("/api/store/ps/recommend_info/v2")
    Observable<List<SearchRecommendGoods>> getGoodsRecommends(@Query("keyword") String keyword, @Query("search_id") String searchId, @Query("geo") String geo, @Query("preview_ad") String previewAd);

    @GET("/api/sns/v1/search/leaderboard_entrance")
    Observable<RankEntryList> getLeadboardEntranceData(@Query("search_session_id") String searchSessionId);

    @GET("api/sns/v1/localfeed/map/hot_poi")
    Observable<List<LocalFeedPoi>> getLocalFeedHotPoi();

    /**
     * page_size is passed as a String and cursor as an int; both reach the server as query text.
     */
    @GET("api/sns/v1/localfeed/map/search_poi")
    Observable<List<LocalFeedPoiSearchItem>> getLocalFeedPoiRecommends(@Query("keyword") String keyword, @Query("page_size") String pageSize, @Query("cursor") int cursor);

    @GET("/api/sns/v4/search/notes/recommend_info")
    Observable<List<OneBoxBean>> getNoteRecommendInfoV4(@Query("keyword") String keyword, @Query("search_id") String searchId, @Query("geo") String geo, @Query("api_extra") String apiExtra, @Query("preview_ad") String previewAd);

    @GET("api/sns/v4/search/recommend")
    Observable<SearchAutoCompleteWrapInfo> getNoteRecommends(@Query("keyword") String keyword, @Query("source") String source, @Query("word_request_id") String wordRequestId, @Query("geo") String geo);

    @GET("/api/sns/v1/search/user/suggest")
    Observable<SearchRecommendUserBean> getRecommendUser(@Query("keyword") String keyword, @Query("search_id") String searchId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/api/store/ps/tabdot/query")
    Observable<RedDotInfo> getResultGoodsTabDot(@Query("keyword") String keyword);

    /**
     * Each map entry becomes its own query parameter alongside word_request_id. Retrofit rejects a
     * null key or value in the map with an IllegalArgumentException when the request is built.
     */
    @GET("api/sns/v2/search/filter")
    Observable<List<ResultNoteFilterTagGroup>> getResultNoteFilter(@QueryMap Map<String, String> map, @Query("word_request_id") String wordRequestId);

    @GET("api/sns/v4/search/trending")
    Observable<SearchTrending> getSnsSearchTrending(@Query("source") String source);

    @GET("/api/sns/v1/search/board_info")
    Observable<TrendingBoardList> getSnsTrendingHotBoardList(@Query("board_id") String boardId);

    @GET("/api/sns/v1/search/board_list")
    Observable<SnsTrendingHotListMenu> getSnsTrendingHotListMenu();

    @GET("/api/store/ps/trending/v3")
    Observable<StoreSearchTrending> getStoreSearchTrending(@Query("source") String source);

    @GET("/api/store/ps/in_store_trending/v1")
    Observable<RecommendTrendingTagGroup> getStoreTrending(@Query("source") String source, @Query("store_id") String storeId);

    /**
     * This and the other cancel and feedback calls are typed Observable<Object>, so callers get
     * whatever the converter yields for an untyped body, with no model class.
     */
    @GET("/api/store/ps/filter/reddot/cancel")
    Observable<Object> goodsTabFilterRedDotClicked();

    /**
     * The holder is serialized into the request body by the converter that the Retrofit instance
     * was built with.
     */
    @POST("/api/sns/v1/search/notes/recommend_info/feedback")
    Observable<Object> postOneBoxAnimationFeedback(@Body OneboxHolder oneboxHolder);

    @GET("/api/store/ps/tabdot/cancel")
    Observable<Object> resultGoodsTabDotClicked(@Query("type") String type);

    @GET("/api/store/ps/products/v3")
    Observable<SearchGoodsResponse> searchAllGoods(@Query("keyword") String keyword, @Query("filters") String filters, @Query("page") int page, @Query("size") int size, @Query("sort") String sort, @Query("source") String source, @Query("search_id") String searchId, @Query("page_pos") int pagePos, @Query("store_id") String storeId, @Query("geo") String geo);

    /**
     * Same endpoint as searchAllGoods, but it sends only four parameters, and size comes before
     * filters in the argument order.
     */
    @GET("/api/store/ps/products/v3")
    Observable<SearchGoodsResponse> searchGoodsBetaCount(@Query("keyword") String keyword, @Query("size") int size, @Query("filters") String filters, @Query("source") String source);

    @GET("/api/sns/v1/search/entity_goods")
    Observable<SearchItemsResponse> searchGoodsEntity(@Query("keyword") String keyword, @Query("filters") String filters, @Query("page") int page, @Query("page_size") int pageSize, @Query("sort") String sort, @Query("source") String source, @Query("search_id") String searchId, @Query("buyable") int buyable, @Query("red_heart") int redHeart);

    /**
     * Same endpoint as searchGoodsEntity, with page, sort and search_id left out. Here red_heart
     * comes before buyable, while searchGoodsEntity takes buyable first, so positional arguments
     * must follow each signature.
     */
    @GET("/api/sns/v1/search/entity_goods")
    Observable<SearchItemsResponse> searchGoodsEntityCount(@Query("keyword") String keyword, @Query("filters") String filters, @Query("page_size") int pageSize, @Query("source") String source, @Query("red_heart") int redHeart, @Query("buyable") int buyable);

    @GET("/api/sns/v1/search/goods/filter")
    Observable<ArrayList<ResultSkuFilterTagGroup>> searchGoodsEntityFilterRefactor(@Query("keyword") String keyword, @Query("filters") String filters, @Query("source") String source);

    @GET("/api/store/ps/filters/v2")
    Observable<GoodsFilterData> searchGoodsFiltersRefactor(@Query("keyword") String keyword, @Query("filters") String filters, @Query("source") String source);

    /**
     * Fifteen positional parameters, eleven of them String. Swapping two String arguments still
     * compiles, so callers must match the order declared here.
     */
    @GET("api/sns/v10/search/notes")
    Observable<SearchResultPage> searchSnsNotes(@Query("keyword") String keyword, @Query("filters") String filters, @Query("sort") String sort, @Query("page") int page, @Query("page_size") int pageSize, @Query("source") String source, @Query("search_id") String searchId, @Query("session_id") String sessionId, @Query("api_extra") String apiExtra, @Query("page_pos") int pagePos, @Query("pin_note_id") String pinNoteId, @Query("allow_rewrite") int allowRewrite, @Query("geo") String geo, @Query("word_request_id") String wordRequestId, @Query("clicked_card") String clickedCard);

    @GET("/api/sns/v3/search/user")
    Observable<SearchUserResult> searchUser(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize, @Query("search_id") String searchId);

    /**
     * Retrofit's default string conversion sends the boolean as the text true or false.
     */
    @GET("api/sns/v1/search/placeholder")
    Observable<SearchConfigs> updateSnsPlaceHolderConfig(@Query("is_new_user") boolean isNewUser);

    @GET("/api/store/ps/placeholder")
    Observable<StoreSearchConfigs> updateStorePlaceHolderConfig();
}
