/*
 * Declares the Retrofit endpoints for a POI page. They cover banner images, notes, header info,
 * question-and-answer lists and details, brand user info, hotel rooms, child POIs, surrounding
 * sites, recommended dishes and the notes tied to one dish. Every method is a GET whose arguments
 * become query parameters, and each returns an RxJava Observable that callers subscribe to for the
 * parsed response. The paged lists take a page_index and page_size pair, while single-item lookups
 * take only an id.
 */
package com.lorvodex.lanbevio.pages.poi.entities;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewDataWrapper;

import java.util.List;

import poi.model.BrandUser;
import poi.model.ChildScenes;
import poi.model.PoiAnswerDetailItem;
import poi.model.PoiIndexNotes;
import poi.model.PoiPageHeadInfo;
import poi.model.PoiQuestionAnswerPage;
import poi.model.RoomInfo;
import poi.model.SurroundSiteList;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Argument names do not always match the query keys they fill: getPoiNoteList sends pageId as
 * poi_id and filterID as tag_id, getPoiHotelRoomInfo sends setPoiId as poi_id, and
 * getPoiSurroundSiteList sends page as page_index. Retrofit leaves out a query parameter whose
 * String value is null, so optional values such as geo, category, sort_by or search_id can be
 * passed as null. The int paging values are primitives and are always sent. The two
 * recommended-dish calls parse the response body straight into a List rather than a wrapper
 * object.
 */
public interface PoiService {
    //获取poi头部banner图片
    @GET("api/sns/v1/page/banner_list")
    Observable<PoiPreviewDataWrapper> getPoiHeadImageList(@Query("page_id") String pageId,
                                                          @Query("page_index") int pageIndex,
                                                          @Query("page_size") int pageSize);

    //获取poi的笔记
    @GET("api/sns/v1/page/page_notes")
    Observable<PoiIndexNotes> getPoiNoteList(@Query("poi_id") String pageId, @Query("tag_id") String filterID,
                                             @Query("page_index") int pageIndex,
                                             @Query("page_size") int pageSize);

    //获取poi的头部信息
    @GET("api/sns/v1/page/basic_info")
    Observable<PoiPageHeadInfo> getPoiPageHeadInfo(@Query("poi_id") String poiId, @Query("category") String category, @Query("geo") String geo);

    //获取poi的问答信息
    @GET("api/sns/v1/page/useful_comment/list")
    Observable<PoiQuestionAnswerPage> getPoiAnswerList(@Query("poi_id") String poiId,
                                                       @Query("page_index") int pageIndex,
                                                       @Query("page_size") int pageSize);

    //获取poi的问答信息
    @GET("api/sns/v1/page/useful_comment/detail")
    Observable<PoiAnswerDetailItem> getPoiAnswerDetail(@Query("id") String inquiryId);

    //获取品牌用户信息
    @GET("api/sns/v1/page/brand_user")
    Observable<BrandUser> getBrandUserInfo(@Query("user_id") String userId);

    //获取poi酒店房间列表
    @GET("api/sns/v1/page/get_room_list")
    Observable<RoomInfo> getPoiHotelRoomInfo(@Query("poi_id") String setPoiId);

    //获取子poi列表
    @GET("api/sns/v1/page/get_child_poi")
    Observable<ChildScenes> getPoiChildPoiList(@Query("poi_id") String poiId, @Query("geo") String geo,
                                               @Query("page_index") int pageIndex,
                                               @Query("page_size") int pageSize);


    //获取周边列表
    @GET("api/sns/v1/page/around_site/list")
    Observable<SurroundSiteList> getPoiSurroundSiteList(@Query("poi_id") String poiId,
                                                        @Query("category_id") String categoryId,
                                                        @Query("page_index") int page,
                                                        @Query("page_size") int pageSize,
                                                        @Query("sort_by") String sortBy,
                                                        @Query("distance") String distance,
                                                        @Query("geo") String geo,
                                                        @Query("search_id") String searchId);

    //获取poi推荐菜列表
    @GET("api/sns/v1/page/get_recommend_dish")
    Observable<List<PoiRestaurantRecommendDishItem>> getPoiRestaurantRecommendDishList(@Query("poi_id") String poiId);

    //获取poi推荐菜相关笔记
    @GET("api/sns/v1/page/get_dish_related_note")
    Observable<List<SearchNoteItem>> getPoiRestaurantRecommendDishRelatedNotes(@Query("poi_id") String poiId, @Query("dish_id") String dishId,
                                                                               @Query("page_index") int pageIndex,
                                                                               @Query("page_size") int pageSize);

}
