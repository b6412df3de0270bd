/*
 * Retrofit interface for the goods page endpoints, each returning an RxJava Observable of the
 * parsed response. Most calls identify the goods either by an {id} path segment or by a page_id
 * query parameter. The comment and note lists page through page and page_size. wantOrNot is the
 * only POST and the only form-encoded call.
 */
package com.lorvodex.lanbevio.pages.sku.entities;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import java.util.ArrayList;

import app.sku.filter.model.SkuRelatedProductItem;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SkuService {
    @GET("api/sns/v1/page/goods/{id}/user_score")
    Observable<MyScoreInfo> getMyScoreInfo(@Path("id") String id);

    @GET("api/sns/v1/page/goods/comment_filter")
    Observable<SkuCommentFilter> getSkuCommentFilter(@Query("page_id") String pageId);

    @GET("api/sns/v1/page/goods/comment_list")
    Observable<SkuComments> getSkuComments(@Query("page_id") String pageId, @Query("keyword") String keyword, @Query("tag") String tag, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("api/sns/v1/page/goods/{id}/note_filter")
    Observable<ArrayList<FilterTag>> getSkuNoteFilter(@Path("id") String id);

    @GET("api/sns/v1/page/goods/heart_info")
    Observable<SkuRedHeartInfo> getSkuRedHeartInfo(@Query("page_id") String pageId, @Query("award_id") String awardId);

    @GET("api/sns/v1/page/goods/{id}/items")
    Observable<SkuAllGoodsItem> getSkuRelatedItems(@Path("id") String id, @Query("sort") String sort);

    @GET("api/sns/v1/page/goods/{id}/notes")
    Observable<SkuRelatedNoteList> getSkuRelatedNotes(@Path("id") String id, @Query("filters") String filters, @Query("sort") String sort, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * This is the only endpoint under the v2 path; the others use v1.
     */
    @GET("api/sns/v2/page/goods/info")
    Observable<SkuPageInfoV3> getSkuV3Info(@Query("page_id") String pageId);

    @GET("api/sns/v1/page/goods/relation_product")
    Observable<SkuRelatedProductItem> getSkuV3RelatedProduct(@Query("page_id") String pageId);

    @GET("api/sns/v1/page/goods/{id}/vendors")
    Observable<ArrayList<SkuVendorInfo>> getSkuVendors(@Path("id") String id);

    @FormUrlEncoded
    @POST("api/sns/v1/page/collect_tag")
    Observable<CollectStatusInfo> wantOrNot(@Field("tag_id") String tagId, @Field("status") String status);
}
